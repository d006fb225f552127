/*
 * Packages a Throwable with its SummaryManagerActivity so handling can be deferred to whatever
 * executes this Runnable; run calls handleError with the stored error, once per run.
 */
package com.solveno.doctor.ui.main;

final class SummaryManagerErrorRunnable implements Runnable {
  private final SummaryManagerActivity activity;
  private final Throwable error;

  private SummaryManagerErrorRunnable(SummaryManagerActivity activity, Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(SummaryManagerActivity activity, Throwable error)
  {
    return new SummaryManagerErrorRunnable(activity, error);
  }

  public void run() {
    this.activity.handleError(this.error);
  }
}
