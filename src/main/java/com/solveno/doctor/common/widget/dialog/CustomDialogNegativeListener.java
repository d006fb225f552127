/*
 * Routes a click on the negative button to the builder's onButtonNegativeClick, handing it the
 * dialog and the clicked view, so the builder decides what the click does.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class CustomDialogNegativeListener implements View.OnClickListener {
  private final CustomDialog.CustomDialogBuilder callbacks;

  private final CustomDialog dialog;

  private CustomDialogNegativeListener(CustomDialog.CustomDialogBuilder callbacks,
      CustomDialog dialog) {
    this.callbacks = callbacks;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(CustomDialog.CustomDialogBuilder callbacks,
      CustomDialog dialog) {
    return new CustomDialogNegativeListener(callbacks, dialog);
  }

  @Override public void onClick(android.view.View view) {
    callbacks.onButtonNegativeClick(dialog, view);
  }
}
