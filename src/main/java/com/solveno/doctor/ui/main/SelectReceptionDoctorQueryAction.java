/*
 * Rx action that hands each String item to the bound activity's onQueryText; a non-String item
 * fails the cast with ClassCastException, while null passes through.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SelectReceptionDoctorQueryAction implements Action1 {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorQueryAction(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorQueryAction(activity);
  }

  @Override public void call(Object p1) {
    activity.onQueryText((String) p1);
  }
}
