/*
 * Raw Action1 bound to one ResetPasswordActivity that forwards each TextViewAfterTextChangeEvent
 * to onCodeTextChanged, the same handler the code calls for the code field; emissions of other
 * types fail the cast with ClassCastException.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class ResetPasswordConfirmTextAction implements Action1 {
  private final ResetPasswordActivity activity;

  private ResetPasswordConfirmTextAction(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ResetPasswordActivity activity) {
    return new ResetPasswordConfirmTextAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onCodeTextChanged((TextViewAfterTextChangeEvent) p0);
  }
}
