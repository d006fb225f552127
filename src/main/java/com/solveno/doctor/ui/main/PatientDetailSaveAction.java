package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Despite the class name, this calls onLoadResult, not a save handler.
 */
final class PatientDetailSaveAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailSaveAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailSaveAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onLoadResult(arg0);
  }
}
