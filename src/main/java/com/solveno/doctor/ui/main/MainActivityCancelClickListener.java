/*
 * Stateless dialog click listener kept as one shared instance; it forwards the dialog and clicked
 * index to the static MainActivity.onCancelClick, so it holds no activity reference.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class MainActivityCancelClickListener implements DialogInterface.OnClickListener {
    private static final MainActivityCancelClickListener INSTANCE = new MainActivityCancelClickListener();

    private MainActivityCancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onCancelClick(dialogInterface, i);
    }
}
