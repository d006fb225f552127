/*
 * Rx action that routes each Throwable it receives to the bound fragment's onUploadError, fitting
 * the error slot of a subscription; non-Throwable items fail the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SubmitCertificationErrorAction implements Action1 {
  private final SubmitCertificationFragment fragment;

  private SubmitCertificationErrorAction(SubmitCertificationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SubmitCertificationFragment fragment) {
    return new SubmitCertificationErrorAction(fragment);
  }

  @Override public void call(Object p1) {
    fragment.onUploadError((Throwable) p1);
  }
}
