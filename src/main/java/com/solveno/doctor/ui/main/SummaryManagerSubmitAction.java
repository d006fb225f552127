/*
 * Passes each item of a raw Rx stream to onSubmitClick after a cast to Void, so only null items
 * get through; create is the sole factory.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards the submit button's clicks to SummaryManagerActivity.
 */
final class SummaryManagerSubmitAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerSubmitAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerSubmitAction(activity);
  }

  @Override public void call(Object p1) {
    activity.onSubmitClick((Void) p1);
  }
}
