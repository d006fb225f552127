/*
 * Sends each Void emission to onRecordClick on the activity fixed by create, which is the sole
 * factory since the constructor is private.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PatientDetailRecordAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailRecordAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailRecordAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onRecordClick(arg0);
  }
}
