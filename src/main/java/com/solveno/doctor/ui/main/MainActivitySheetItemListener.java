/*
 * Action-sheet item listener that passes the clicked position straight to onSheetItemClick on the
 * MainActivity given at creation, leaving all position handling to the activity.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.widget.dialog.ActionSheetDialog;

final class MainActivitySheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
    private final MainActivity activity;

    private MainActivitySheetItemListener(MainActivity activity) {
        this.activity = activity;
    }

    public static ActionSheetDialog.OnSheetItemClickListener create(MainActivity activity) {
        return new MainActivitySheetItemListener(activity);
    }

    @Override
    public void onClick(int position) {
        activity.onSheetItemClick(position);
    }
}
