/*
 * Connects PGlobalDialog's yes button to onYesClick, which passes the click on to the listener set
 * with setYesButton, if there is one.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class PGlobalDialogYesClickListener implements View.OnClickListener {
  private final PGlobalDialog dialog;

  private PGlobalDialogYesClickListener(PGlobalDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PGlobalDialog dialog) {
    return new PGlobalDialogYesClickListener(dialog);
  }

  @Override public void onClick(android.view.View view) {
    dialog.onYesClick(view);
  }
}
