/*
 * Raw Action1 that passes each after-text-change event to LoginActivity.onAccountTextChanged;
 * because of the cast in call, any emission that is not a TextViewAfterTextChangeEvent throws
 * ClassCastException.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class LoginAccountTextAction implements Action1 {
  private final LoginActivity activity;

  private LoginAccountTextAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginAccountTextAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onAccountTextChanged((TextViewAfterTextChangeEvent) p0);
  }
}
