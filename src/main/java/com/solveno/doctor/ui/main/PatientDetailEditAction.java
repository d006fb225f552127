/*
 * Adapts a click stream item to TreatmentPatientDetailActivity.onEditClick, passing the Void value
 * through; instances come only from create, each bound to one activity held strongly.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PatientDetailEditAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailEditAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailEditAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onEditClick(arg0);
  }
}
