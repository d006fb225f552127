package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Bridges an Rx Action1<Void> emission to ConsultingActivity, passing the value as received.
 */
final class ConsultingVoidAction
  implements Action1<Void>
{
  private final ConsultingActivity activity;

  private ConsultingVoidAction(ConsultingActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(ConsultingActivity activity) {
    return new ConsultingVoidAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onVoidResult(arg0);
  }
}
