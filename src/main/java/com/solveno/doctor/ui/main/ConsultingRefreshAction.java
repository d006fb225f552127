/*
 * Adapts an RxJava Void callback to ConsultingActivity: each emitted value, which can only be null
 * for Void, goes straight to onRefreshResult on the captured activity.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class ConsultingRefreshAction
  implements Action1<Void>
{
  private final ConsultingActivity activity;

  private ConsultingRefreshAction(ConsultingActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(ConsultingActivity activity) {
    return new ConsultingRefreshAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onRefreshResult(arg0);
  }
}
