/*
 * Wraps a ConsultingActivity so an Rx click stream can call its onEndChatClick.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards the end-visit button's clicks to ConsultingActivity.
 */
final class ConsultingEndChatAction
  implements Action1<Void>
{
  private final ConsultingActivity activity;

  private ConsultingEndChatAction(ConsultingActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(ConsultingActivity activity) {
    return new ConsultingEndChatAction(activity);
  }

  public void call(Void arg0) {
    // The Void value is passed through unchanged.
    this.activity.onEndChatClick(arg0);
  }
}
