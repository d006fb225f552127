/*
 * Connects PGlobalDialog's no button to onNoClick, which passes the click on to the listener set
 * with setNoButton, if there is one.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class PGlobalDialogNoClickListener implements View.OnClickListener {
  private final PGlobalDialog dialog;

  private PGlobalDialogNoClickListener(PGlobalDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PGlobalDialog dialog) {
    return new PGlobalDialogNoClickListener(dialog);
  }

  @Override public void onClick(android.view.View view) {
    dialog.onNoClick(view);
  }
}
