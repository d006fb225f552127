/*
 * Rx action bound to one SummaryManagerActivity that passes each Boolean item to
 * onPermissionResult; a non-Boolean item fails the cast with ClassCastException.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SummaryManagerBooleanAction implements Action1 {
  private final SummaryManagerActivity activity;

  private SummaryManagerBooleanAction(SummaryManagerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SummaryManagerActivity activity) {
    return new SummaryManagerBooleanAction(activity);
  }

  @Override public void call(Object p1) {
    activity.onPermissionResult((Boolean) p1);
  }
}
