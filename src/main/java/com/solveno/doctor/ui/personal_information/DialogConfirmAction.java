/*
 * Dialog button listener that hands the clicked dialog and the button index to the bound
 * activity's updateUserInfo.
 */
package com.solveno.doctor.ui.personal_information;

import android.content.DialogInterface;

final class DialogConfirmAction implements DialogInterface.OnClickListener
{
	/**
	 * The cancel listener calls a static method, but confirming calls an instance method, so each
	 * listener keeps its own activity.
	 */
	private final PersonalInformationActivity activity;

	private DialogConfirmAction(PersonalInformationActivity activity)
	{
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(PersonalInformationActivity activity)
	{
		return new DialogConfirmAction(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.updateUserInfo(dialog, which);
	}
}
