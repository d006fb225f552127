/*
 * Listener for LocationSelectorPopup that forwards each chosen LocationBean and its position to
 * PersonalInformationActivity.onLocationSelected.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.widget.LocationSelectorPopup;

final class LocationSelectAction implements LocationSelectorPopup.OnLocationSelectedListener
{
	private final PersonalInformationActivity activity;

	private LocationSelectAction(PersonalInformationActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Typed as the listener interface, so it can stand in for the confirm listener wherever a
	 * popup takes an OnLocationSelectedListener.
	 */
	public static LocationSelectorPopup.OnLocationSelectedListener create(PersonalInformationActivity activity)
	{
		return new LocationSelectAction(activity);
	}

	@Override
	public void onLocationSelected(LocationBean bean, int pos)
	{
		activity.onLocationSelected(bean, pos);
	}
}
