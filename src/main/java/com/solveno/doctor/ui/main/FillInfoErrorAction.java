/*
 * Rx error callback that casts the emitted Throwable and routes it to the bound fragment's
 * handleError, in the shape subscribe expects for its error argument.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class FillInfoErrorAction implements Action1 {
  private final FillInfoFragment fragment;

  private FillInfoErrorAction(FillInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(FillInfoFragment fragment) {
    return new FillInfoErrorAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.handleError((Throwable) arg);
  }
}
