/*
 * Dialog click listener bound to one MainActivity; each click forwards the dialog and the clicked
 * button or item index to that activity's onPositiveClick.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class MainActivityPositiveClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainActivityPositiveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainActivityPositiveClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onPositiveClick(dialogInterface, i);
    }
}
