package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards a Void emission to the activity's refresh-result handler.
 */
final class PatientDetailRefreshAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailRefreshAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailRefreshAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onRefreshResult(arg0);
  }
}
