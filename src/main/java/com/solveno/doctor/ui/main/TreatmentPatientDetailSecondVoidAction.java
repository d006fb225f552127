/*
 * Rx Action1 for a click stream whose items are typed Void, which can only be null since Void has
 * no instances. Each emission triggers the activity's onChatRecordClick.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class TreatmentPatientDetailSecondVoidAction implements Action1 {
  private final TreatmentPatientDetailActivity activity;

  private TreatmentPatientDetailSecondVoidAction(TreatmentPatientDetailActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(TreatmentPatientDetailActivity activity) {
    return new TreatmentPatientDetailSecondVoidAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.onChatRecordClick((Void) arg);
  }
}
