/*
 * Captures a SummaryPerviewActivity and a key so that a no-argument RxJava Action0 hook can later
 * call clearCache with that key, each time the hook fires.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action0;

final class SummaryPreviewStringRunnable
  implements Action0
{
  private final SummaryPerviewActivity activity;
  private final String key;

  private SummaryPreviewStringRunnable(SummaryPerviewActivity activity, String key)
  {
    this.activity = activity;
    this.key = key;
  }

  public static Action0 create(SummaryPerviewActivity activity, String key) {
    return new SummaryPreviewStringRunnable(activity, key);
  }

  public void call() {
    this.activity.clearCache(this.key);
  }
}
