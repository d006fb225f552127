/*
 * Stateless dialog click listener shared through one static instance; each click forwards the
 * dialog and button index to the static MultitapActivity.dismissDialog.
 */
package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

final class MultitapDismissClickListener implements DialogInterface.OnClickListener {
	private static final MultitapDismissClickListener INSTANCE = new MultitapDismissClickListener();

	private MultitapDismissClickListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MultitapActivity.dismissDialog(dialog, which);
	}
}
