/*
 * Forwards a dialog click, with the dialog and the clicked button index, to the avatar fragment's
 * onConfirmResubmit. No index check happens here, so every button of the dialog reaches that
 * handler.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class UploadAvatarDialogClickListener implements DialogInterface.OnClickListener {
  private final UploadAvatarFragment fragment;

  private UploadAvatarDialogClickListener(UploadAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(UploadAvatarFragment fragment) {
    return new UploadAvatarDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onConfirmResubmit(dialog, which);
  }
}
