package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards a Void emission to the activity's delete-result handler.
 */
final class PatientDetailVoidAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailVoidAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailVoidAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onDeleteResult(arg0);
  }
}
