/*
 * Raw Action1 tied to one LoginActivity that hands each TextViewAfterTextChangeEvent to
 * onCaptchaTextChanged; an emission of any other type throws ClassCastException at the cast in
 * call.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class LoginCaptchaTextAction implements Action1 {
  private final LoginActivity activity;

  private LoginCaptchaTextAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginCaptchaTextAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onCaptchaTextChanged((TextViewAfterTextChangeEvent) p0);
  }
}
