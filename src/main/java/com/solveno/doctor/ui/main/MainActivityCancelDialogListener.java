/*
 * Dialog click listener bound to one MainActivity; each click passes the dialog and the clicked
 * button or item index to that activity's onCancelDialog, so the activity stays referenced while
 * the dialog keeps the listener.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class MainActivityCancelDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainActivityCancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainActivityCancelDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onCancelDialog(dialogInterface, i);
    }
}
