/*
 * Routes each Throwable passed to this RxJava Action1 into handleError on the
 * TreatmentPatientDetailActivity given to create; the action keeps no other state.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PatientDetailErrorAction
  implements Action1<Throwable>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailErrorAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Throwable> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailErrorAction(activity);
  }

  public void call(Throwable arg0) {
    this.activity.handleError(arg0);
  }
}
