/*
 * Passes each String emitted to this RxJava Action1 to showFailure on the
 * TreatmentPatientDetailActivity given to create; that activity reference is fixed for the
 * action's lifetime.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PatientDetailStringAction
  implements Action1<String>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailStringAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<String> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailStringAction(activity);
  }

  public void call(String arg0) {
    this.activity.showFailure(arg0);
  }
}
