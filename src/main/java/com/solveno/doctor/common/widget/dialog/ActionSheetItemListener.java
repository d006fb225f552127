/*
 * Forwards a click on one action sheet entry to the dialog's onItemClicked, together with the
 * caller's item callback and that entry's position, so a single dialog method handles every entry.
 */
package com.solveno.doctor.common.widget.dialog;

import android.view.View;

final class ActionSheetItemListener implements View.OnClickListener {
  private final ActionSheetDialog dialog;

  private final ActionSheetDialog.OnSheetItemClickListener callbacks;

  /**
   * Fixed when the listener is made, so each entry needs its own instance carrying its own index.
   */
  private final int position;

  private ActionSheetItemListener(ActionSheetDialog dialog,
      ActionSheetDialog.OnSheetItemClickListener callbacks, int position) {
    this.dialog = dialog;
    this.callbacks = callbacks;
    this.position = position;
  }

  public static View.OnClickListener create(ActionSheetDialog dialog,
      ActionSheetDialog.OnSheetItemClickListener callbacks, int position) {
    return new ActionSheetItemListener(dialog, callbacks, position);
  }

  @Override public void onClick(android.view.View view) {
    dialog.onItemClicked(callbacks, position, view);
  }
}
