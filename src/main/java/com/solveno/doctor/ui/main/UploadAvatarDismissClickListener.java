/*
 * One eagerly created, stateless listener shared by all callers. Each click delegates to the
 * fragment class's static dismissDialog, so no fragment is captured and the instance can be reused
 * across dialogs.
 */
package com.solveno.doctor.ui.main;

import android.content.DialogInterface;

final class UploadAvatarDismissClickListener implements DialogInterface.OnClickListener {
  private static final UploadAvatarDismissClickListener instance = new UploadAvatarDismissClickListener();

  private UploadAvatarDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UploadAvatarFragment.dismissDialog(dialog, which);
  }
}
