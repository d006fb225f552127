/*
 * Forwards a click on the action sheet's cancel view to the dialog's onCancelClick, passing the
 * clicked view along; create is the only way to build one.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class ActionSheetCancelListener implements View.OnClickListener {
  private final ActionSheetDialog dialog;

  private ActionSheetCancelListener(ActionSheetDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ActionSheetDialog dialog) {
    return new ActionSheetCancelListener(dialog);
  }

  @Override public void onClick(android.view.View view) {
    dialog.onCancelClick(view);
  }
}
