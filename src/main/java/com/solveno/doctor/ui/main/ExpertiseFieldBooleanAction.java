/*
 * Rx callback that relays each emitted focus-change Boolean to the activity's onInputFocusChanged.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class ExpertiseFieldBooleanAction implements Action1 {
  private final ExpertiseFieldActivity activity;

  private ExpertiseFieldBooleanAction(ExpertiseFieldActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ExpertiseFieldActivity activity) {
    return new ExpertiseFieldBooleanAction(activity);
  }

  @Override
  public void call(Object arg) {
    // An emission that is not a Boolean throws ClassCastException at this cast.
    activity.onInputFocusChanged((Boolean) arg);
  }
}
