/*
 * Raw Action1 that passes each TextViewAfterTextChangeEvent to onPhoneTextChanged on the
 * ResetPasswordActivity captured at create; an emission that is not such an event throws
 * ClassCastException at the cast.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class ResetPasswordTextAction implements Action1 {
  private final ResetPasswordActivity activity;

  private ResetPasswordTextAction(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ResetPasswordActivity activity) {
    return new ResetPasswordTextAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onPhoneTextChanged((TextViewAfterTextChangeEvent) p0);
  }
}
