/*
 * Each call hands its Void argument to onReplyClick of the activity captured by create; one action
 * serves one activity, holding it for as long as the action is reachable.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards the reply button's clicks to the activity.
 */
final class PatientDetailReplyAction
  implements Action1<Void>
{
  private final TreatmentPatientDetailActivity activity;

  private PatientDetailReplyAction(TreatmentPatientDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(TreatmentPatientDetailActivity activity) {
    return new PatientDetailReplyAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onReplyClick(arg0);
  }
}
