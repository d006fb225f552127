/*
 * Listener for LocationSelectorPopup that reports a choice to
 * PersonalInformationActivity.onLocationConfirmed, passing the bean and position unchanged.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.widget.LocationSelectorPopup;

final class LocationConfirmAction implements LocationSelectorPopup.OnLocationSelectedListener
{
	private final PersonalInformationActivity activity;

	private LocationConfirmAction(PersonalInformationActivity activity)
	{
		this.activity = activity;
	}

	public static LocationSelectorPopup.OnLocationSelectedListener create(PersonalInformationActivity activity)
	{
		return new LocationConfirmAction(activity);
	}

	/**
	 * Uses the same listener interface as LocationSelectAction but calls a different activity
	 * method, so the listener attached to a popup decides which handler a pick reaches.
	 */
	@Override
	public void onLocationSelected(LocationBean bean, int pos)
	{
		activity.onLocationConfirmed(bean, pos);
	}
}
