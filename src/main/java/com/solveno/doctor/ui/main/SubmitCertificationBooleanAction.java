/*
 * Rx action bound to one SubmitCertificationFragment that passes each Boolean item to
 * onPermissionResult; a null item passes through as null, and a non-Boolean fails the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SubmitCertificationBooleanAction implements Action1 {
  private final SubmitCertificationFragment fragment;

  private SubmitCertificationBooleanAction(SubmitCertificationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SubmitCertificationFragment fragment) {
    return new SubmitCertificationBooleanAction(fragment);
  }

  @Override public void call(Object p1) {
    fragment.onPermissionResult((Boolean) p1);
  }
}
