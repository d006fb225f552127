/*
 * Passes each Void emission unchanged to onManageClick of the activity bound by create, the only
 * way to build one; the activity stays referenced while this action lives.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards the manage button's clicks to the activity.
 */
final class PatientDetailManageAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailManageAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailManageAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onManageClick(arg0);
  }
}
