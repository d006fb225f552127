/*
 * Same shape as the chat-record action but bound to onMakePlanClick. Each Void emission, which can
 * only be null, invokes the activity's handler once.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class TreatmentPatientDetailVoidAction implements Action1 {
  private final TreatmentPatientDetailActivity activity;

  private TreatmentPatientDetailVoidAction(TreatmentPatientDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(TreatmentPatientDetailActivity activity) {
    return new TreatmentPatientDetailVoidAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.onMakePlanClick((Void) arg);
  }
}
