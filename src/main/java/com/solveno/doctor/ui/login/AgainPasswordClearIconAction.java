/*
 * Adapts a FindPasswordActivity to an RxJava Action1 so that RxBinding after-text-change events
 * reach it. Each event arrives as a raw Object, is cast to TextViewAfterTextChangeEvent and is
 * passed to onAgainPasswordTextChanged.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class AgainPasswordClearIconAction implements Action1 {
   private final FindPasswordActivity activity;

   private AgainPasswordClearIconAction(FindPasswordActivity activity) {
      this.activity = activity;
   }

   public static Action1 create(FindPasswordActivity activity) {
      return new AgainPasswordClearIconAction(activity);
   }

   @Override
   public void call(Object event) {
      this.activity.onAgainPasswordTextChanged((TextViewAfterTextChangeEvent)event);
   }
}
