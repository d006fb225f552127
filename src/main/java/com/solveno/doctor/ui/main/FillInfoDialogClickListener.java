/*
 * Dialog listener that forwards the clicked dialog and button index to the fill-info fragment's
 * onConfirmResubmit. No index check happens here, so every button reaches that handler.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class FillInfoDialogClickListener implements DialogInterface.OnClickListener {
  private final FillInfoFragment fragment;

  private FillInfoDialogClickListener(FillInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(FillInfoFragment fragment) {
    return new FillInfoDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onConfirmResubmit(dialog, which);
  }
}
