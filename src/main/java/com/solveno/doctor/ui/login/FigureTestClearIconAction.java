/*
 * Turns RxBinding after-text-change events into calls on a FindPasswordActivity. Each event is
 * received as Object, cast to TextViewAfterTextChangeEvent, and passed to onFigureTestTextChanged,
 * so a differently typed stream fails at the cast.
 */
package com.solveno.doctor.ui.login;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class FigureTestClearIconAction implements Action1 {
   private final FindPasswordActivity activity;

   private FigureTestClearIconAction(FindPasswordActivity activity) {
      this.activity = activity;
   }

   public static Action1 create(FindPasswordActivity activity) {
      return new FigureTestClearIconAction(activity);
   }

   @Override
   public void call(Object event) {
      this.activity.onFigureTestTextChanged((TextViewAfterTextChangeEvent)event);
   }
}
