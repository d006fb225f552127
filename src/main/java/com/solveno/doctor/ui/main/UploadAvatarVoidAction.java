/*
 * Click-stream Action1: each Void emission, which can only be null, calls the fragment's
 * onNextStep once.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class UploadAvatarVoidAction implements Action1 {
  private final UploadAvatarFragment fragment;

  private UploadAvatarVoidAction(UploadAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(UploadAvatarFragment fragment) {
    return new UploadAvatarVoidAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.onNextStep((Void) arg);
  }
}
