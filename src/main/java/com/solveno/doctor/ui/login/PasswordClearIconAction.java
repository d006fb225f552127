/*
 * Routes each RxBinding after-text-change event to FindPasswordActivity.onPasswordTextChanged. It
 * casts the Object argument to TextViewAfterTextChangeEvent, so it only suits text-change streams.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class PasswordClearIconAction implements Action1 {
   private final FindPasswordActivity activity;

   private PasswordClearIconAction(FindPasswordActivity activity) {
      this.activity = activity;
   }

   public static Action1 create(FindPasswordActivity activity) {
      return new PasswordClearIconAction(activity);
   }

   @Override
   public void call(Object event) {
      this.activity.onPasswordTextChanged((TextViewAfterTextChangeEvent)event);
   }
}
