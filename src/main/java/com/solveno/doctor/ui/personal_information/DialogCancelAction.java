/*
 * Dialog button listener that forwards the dialog and the button index to the static
 * PersonalInformationActivity.onExitEditing.
 */
package com.solveno.doctor.ui.personal_information;

import android.content.DialogInterface;

final class DialogCancelAction implements DialogInterface.OnClickListener
{
	/**
	 * It holds no activity, so one shared instance can serve every dialog it is attached to.
	 */
	private static final DialogCancelAction INSTANCE = new DialogCancelAction();

	private DialogCancelAction()
	{
	}

	public static DialogInterface.OnClickListener getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		PersonalInformationActivity.onExitEditing(dialog, which);
	}
}
