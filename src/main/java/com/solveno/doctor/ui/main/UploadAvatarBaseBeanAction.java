/*
 * Pairs the ImageFile captured at creation with each BaseBean emitted by an Rx stream and passes
 * both to the fragment's onImageUploaded, so the handler knows which file a response belongs to.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class UploadAvatarBaseBeanAction implements Action1 {
  private final UploadAvatarFragment fragment;

  /**
   * Fixed per action instance; reusing one action for a different upload would still report the
   * first file.
   */
  private final ImageFile imageFile;

  private UploadAvatarBaseBeanAction(UploadAvatarFragment fragment, ImageFile imageFile) {
    this.fragment = fragment;
    this.imageFile = imageFile;
  }

  public static Action1 create(UploadAvatarFragment fragment, ImageFile imageFile) {
    return new UploadAvatarBaseBeanAction(fragment, imageFile);
  }

  @Override
  public void call(Object arg) {
    fragment.onImageUploaded(imageFile, (BaseBean) arg);
  }
}
