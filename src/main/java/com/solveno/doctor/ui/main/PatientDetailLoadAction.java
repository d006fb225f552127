package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Despite the class name, this calls onSaveSuccess, not a load handler.
 */
final class PatientDetailLoadAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailLoadAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailLoadAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onSaveSuccess(arg0);
  }
}
