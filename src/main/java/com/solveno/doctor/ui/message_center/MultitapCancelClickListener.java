package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

/**
 * A stateless shared instance; it is separate from MultitapDismissClickListener because it routes
 * to dismissDialog.
 */
final class MultitapCancelClickListener implements DialogInterface.OnClickListener {
	private static final MultitapCancelClickListener INSTANCE = new MultitapCancelClickListener();

	private MultitapCancelClickListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MultitapActivity.dismissDialog(dialog, which);
	}
}
