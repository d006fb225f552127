/*
 * Connects PGlobalDialog's acknowledge button to onIKnownClick, which passes the click on to the
 * listener set with setISeeButton, if there is one.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class PGlobalDialogISeeClickListener implements View.OnClickListener {
  private final PGlobalDialog dialog;

  private PGlobalDialogISeeClickListener(PGlobalDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PGlobalDialog dialog) {
    return new PGlobalDialogISeeClickListener(dialog);
  }

  @Override public void onClick(android.view.View view) {
    dialog.onIKnownClick(view);
  }
}
