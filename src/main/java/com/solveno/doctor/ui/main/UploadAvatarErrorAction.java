/*
 * Rx error callback that casts the emitted Throwable and passes it to the fragment's
 * onUploadError. A non-Throwable emission throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class UploadAvatarErrorAction implements Action1 {
  private final UploadAvatarFragment fragment;

  private UploadAvatarErrorAction(UploadAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(UploadAvatarFragment fragment) {
    return new UploadAvatarErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.onUploadError((Throwable) arg);
  }
}
