/*
 * Sends each String emitted to this RxJava Action1 to showLoading on the captured
 * SummaryManagerActivity; the string arrives unchanged, null included.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SummaryManagerStringAction
  implements Action1<String>
{
  private final SummaryManagerActivity activity;

  private SummaryManagerStringAction(SummaryManagerActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<String> create(SummaryManagerActivity activity) {
    return new SummaryManagerStringAction(activity);
  }

  public void call(String arg0) {
    this.activity.showLoading(arg0);
  }
}
