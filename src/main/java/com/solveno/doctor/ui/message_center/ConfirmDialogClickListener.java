package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

/**
 * A single shared listener with no activity reference. It forwards the dialog and button index to
 * dismissDialog.
 */
final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private static final ConfirmDialogClickListener instance = new ConfirmDialogClickListener();

    private ConfirmDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        MessageManagerActivity.dismissDialog(dialog, which);
    }
}
