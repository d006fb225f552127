/*
 * Captures a SummaryManagerActivity and a key so that a no-argument RxJava Action0 hook can later
 * call clearCache with that key, as often as the hook fires.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action0;

final class SummaryManagerStringRunnable
  implements Action0
{
  private final SummaryManagerActivity activity;
  private final String key;

  private SummaryManagerStringRunnable(SummaryManagerActivity activity, String key)
  {
    this.activity = activity;
    this.key = key;
  }

  public static Action0 create(SummaryManagerActivity activity, String key) {
    return new SummaryManagerStringRunnable(activity, key);
  }

  public void call() {
    this.activity.clearCache(this.key);
  }
}
