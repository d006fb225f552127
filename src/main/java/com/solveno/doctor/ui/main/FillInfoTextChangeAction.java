/*
 * Routes each after-text-change event to the static alignName. Unlike the instance-bound actions,
 * it calls a static method and passes the captured fragment as the first argument.
 */
package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class FillInfoTextChangeAction implements Action1 {
  private final FillInfoFragment fragment;

  private FillInfoTextChangeAction(FillInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(FillInfoFragment fragment) {
    return new FillInfoTextChangeAction(fragment);
  }

  @Override
  public void call(Object arg) {
    FillInfoFragment.alignName(fragment, (TextViewAfterTextChangeEvent) arg);
  }
}
