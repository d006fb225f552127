/*
 * Untyped Action1 that sends each emission to onSendClick.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Sends Void emissions, such as click events, to a ConsultingActivity handler, holding the
 * activity while subscribed.
 */
final class ConsultingSendAction implements Action1 {
  private final ConsultingActivity activity;

  private ConsultingSendAction(ConsultingActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ConsultingActivity activity) {
    return new ConsultingSendAction(activity);
  }

  @Override
  public void call(Object arg) {
    // The raw type means the argument arrives as Object; anything other than null or a Void fails
    // this cast.
    activity.onSendClick((Void) arg);
  }
}
