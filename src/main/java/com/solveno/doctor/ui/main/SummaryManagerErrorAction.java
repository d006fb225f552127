/*
 * Rx action that hands each Throwable it receives to onUploadError on the bound
 * SummaryManagerActivity; other item types fail the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SummaryManagerErrorAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerErrorAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerErrorAction(activity);
  }

  @Override public void call(Object p1) {
    activity.onUploadError((Throwable) p1);
  }
}
