/*
 * Routes a click on the negative button to the builder's onButtonNegativeClick, handing it the
 * dialog and the clicked view, so the builder decides what the click does.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class DoctorDialogNegativeListener implements View.OnClickListener {
  private final DoctorDialog.DoctorDialogBuilder callbacks;

  private final DoctorDialog dialog;

  private DoctorDialogNegativeListener(DoctorDialog.DoctorDialogBuilder callbacks,
      DoctorDialog dialog) {
    this.callbacks = callbacks;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(DoctorDialog.DoctorDialogBuilder callbacks,
      DoctorDialog dialog) {
    return new DoctorDialogNegativeListener(callbacks, dialog);
  }

  @Override public void onClick(android.view.View view) {
    callbacks.onButtonNegativeClick(dialog, view);
  }
}
