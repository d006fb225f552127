/*
 * Rx Action1 that calls the fragment's uploadImage for each emitted ImageFile. A stream of picked
 * files yields one call per file, in emission order.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class UploadAvatarImageFileAction implements Action1 {
  private final UploadAvatarFragment fragment;

  private UploadAvatarImageFileAction(UploadAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(UploadAvatarFragment fragment) {
    return new UploadAvatarImageFileAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.uploadImage((ImageFile) arg);
  }
}
