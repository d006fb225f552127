/*
 * Rx Action1 that casts each emitted Boolean and passes it to the fragment's onPermissionResult,
 * making one call per emission.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class UploadAvatarBooleanAction implements Action1 {
  private final UploadAvatarFragment fragment;

  private UploadAvatarBooleanAction(UploadAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(UploadAvatarFragment fragment) {
    return new UploadAvatarBooleanAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.onPermissionResult((Boolean) arg);
  }
}
