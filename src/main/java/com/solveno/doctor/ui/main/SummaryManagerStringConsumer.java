/*
 * Sends each String received by this RxJava Action1 to showSuccess on the SummaryManagerActivity
 * supplied to create, without copying or checking the value.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SummaryManagerStringConsumer
  implements Action1<String>
{
  private final SummaryManagerActivity activity;

  private SummaryManagerStringConsumer(SummaryManagerActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<String> create(SummaryManagerActivity activity) {
    return new SummaryManagerStringConsumer(activity);
  }

  public void call(String arg0) {
    this.activity.showSuccess(arg0);
  }
}
