/*
 * Routes each Throwable passed to this RxJava Action1 into handleError on the
 * SummaryPerviewActivity given to create; the action keeps no other state.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class SummaryPreviewErrorAction
  implements Action1<Throwable>
{
  private final SummaryPerviewActivity activity;

  private SummaryPreviewErrorAction(SummaryPerviewActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Throwable> create(SummaryPerviewActivity activity) {
    return new SummaryPreviewErrorAction(activity);
  }

  public void call(Throwable arg0) {
    this.activity.handleError(arg0);
  }
}
