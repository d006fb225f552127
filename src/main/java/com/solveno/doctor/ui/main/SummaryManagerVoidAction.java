package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Rx consumer for Void events; the value passed on is normally null.
 */
final class SummaryManagerVoidAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerVoidAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerVoidAction(activity);
  }

  @Override public void call(Object p1) {
    activity.onSubmitClick((Void) p1);
  }
}
