/*
 * Lets an Rx stream of Void values call SummaryPerviewActivity.onSaveClick; the constructor is
 * private, so create is the only way to build one around an activity.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Bridges an Rx Action1<Void> emission to SummaryPerviewActivity, passing the value as received.
 */
final class SummaryPreviewSaveAction
  implements Action1<Void>
{
  private final SummaryPerviewActivity activity;

  private SummaryPreviewSaveAction(SummaryPerviewActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<Void> create(SummaryPerviewActivity activity) {
    return new SummaryPreviewSaveAction(activity);
  }

  public void call(Void arg0) {
    this.activity.onSaveClick(arg0);
  }
}
