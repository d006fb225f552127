/*
 * Rx action that binds three strings at creation and, for each ImageFile item, calls the
 * fragment's uploadImage with those strings followed by the file, so every file in a stream is
 * uploaded with the same three values.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class SubmitCertificationUploadAction implements Action1 {
  private final SubmitCertificationFragment fragment;

  /**
   * Order is kept as given: firstArg, secondArg and thirdArg become uploadImage's first, second
   * and third arguments, so swapping them at create time swaps them in the call.
   */
  private final String firstArg;

  private final String secondArg;

  private final String thirdArg;

  private SubmitCertificationUploadAction(SubmitCertificationFragment fragment, String firstArg,
      String secondArg, String thirdArg) {
    this.fragment = fragment;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public static Action1 create(SubmitCertificationFragment fragment, String firstArg,
      String secondArg, String thirdArg) {
    return new SubmitCertificationUploadAction(fragment, firstArg, secondArg, thirdArg);
  }

  @Override public void call(Object p1) {
    fragment.uploadImage(firstArg, secondArg, thirdArg, (ImageFile) p1);
  }
}
