/*
 * Single shared, stateless dialog click listener that passes the dialog and clicked index to the
 * static MainActivity.onDismissClick, needing no activity instance.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class MainActivityDismissClickListener implements DialogInterface.OnClickListener {
    private static final MainActivityDismissClickListener INSTANCE = new MainActivityDismissClickListener();

    private MainActivityDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDismissClick(dialogInterface, i);
    }
}
