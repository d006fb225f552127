/*
 * Stores a Throwable with its SummaryPerviewActivity so that whoever runs this Runnable triggers
 * showError for that exact error; the pair is fixed at creation.
 */
package com.solveno.doctor.ui.main;

final class SummaryPreviewErrorRunnable
  implements Runnable
{
  private final SummaryPerviewActivity activity;
  private final Throwable error;

  private SummaryPreviewErrorRunnable(SummaryPerviewActivity activity, Throwable error)
  {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(SummaryPerviewActivity activity, Throwable error) {
    return new SummaryPreviewErrorRunnable(activity, error);
  }

  public void run() {
    this.activity.showError(this.error);
  }
}
