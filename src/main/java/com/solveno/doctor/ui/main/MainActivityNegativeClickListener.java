/*
 * Dialog click listener tied to one MainActivity; every click forwards the dialog and the clicked
 * button or item index to that activity's onNegativeClick, keeping the activity referenced
 * meanwhile.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class MainActivityNegativeClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainActivityNegativeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainActivityNegativeClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onNegativeClick(dialogInterface, i);
    }
}
