/*
 * Raw Action1 bound to one LoginActivity that forwards every TextViewAfterTextChangeEvent to
 * onPasswordTextChanged; an emission of any other type throws ClassCastException at the cast.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class LoginPasswordTextAction implements Action1 {
  private final LoginActivity activity;

  private LoginPasswordTextAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginPasswordTextAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onPasswordTextChanged((TextViewAfterTextChangeEvent) p0);
  }
}
