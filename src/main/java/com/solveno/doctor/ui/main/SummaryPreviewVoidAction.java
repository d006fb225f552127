package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Bridges an Rx Action1<Void> emission to SummaryPerviewActivity, passing the value as received.
 */
final class SummaryPreviewVoidAction
  implements Action1<Void>
{
  private final SummaryPerviewActivity activity;

  private SummaryPreviewVoidAction(SummaryPerviewActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(SummaryPerviewActivity activity) {
    return new SummaryPreviewVoidAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onVoidResult(arg0);
  }
}
