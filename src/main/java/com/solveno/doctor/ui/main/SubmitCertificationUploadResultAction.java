/*
 * Rx action that takes each BaseBean item and reports it through the fragment's onImageUploaded
 * together with the three strings and the ImageFile captured at creation, so every result stays
 * tied to the file and values it was made for.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SubmitCertificationUploadResultAction implements Action1 {
  private final SubmitCertificationFragment fragment;

  private final String firstArg;

  private final String secondArg;

  private final String thirdArg;

  /**
   * Only the BaseBean comes from the stream; the file is fixed here, so for example two uploaded
   * files need two actions, which may share the same three strings.
   */
  private final ImageFile file;

  private SubmitCertificationUploadResultAction(SubmitCertificationFragment fragment,
      String firstArg, String secondArg, String thirdArg, ImageFile file) {
    this.fragment = fragment;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.file = file;
  }

  public static Action1 create(SubmitCertificationFragment fragment, String firstArg,
      String secondArg, String thirdArg, ImageFile file) {
    return new SubmitCertificationUploadResultAction(fragment, firstArg, secondArg, thirdArg, file);
  }

  @Override public void call(Object p1) {
    fragment.onImageUploaded(firstArg, secondArg, thirdArg, file, (BaseBean) p1);
  }
}
