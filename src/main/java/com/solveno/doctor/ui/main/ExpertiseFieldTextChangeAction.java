/*
 * Rx Action1 for RxBinding after-text-change events. It casts each TextViewAfterTextChangeEvent
 * and hands it to the activity's onInputTextChanged, which receives the whole event rather than
 * only the text.
 */
package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class ExpertiseFieldTextChangeAction implements Action1 {
  private final ExpertiseFieldActivity activity;

  private ExpertiseFieldTextChangeAction(ExpertiseFieldActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ExpertiseFieldActivity activity) {
    return new ExpertiseFieldTextChangeAction(activity);
  }

  @Override
  public void call(Object arg) {
    activity.onInputTextChanged((TextViewAfterTextChangeEvent) arg);
  }
}
