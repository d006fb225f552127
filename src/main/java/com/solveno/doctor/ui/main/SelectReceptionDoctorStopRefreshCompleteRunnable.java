/*
 * Hands SelectReceptionDoctorActivity.stopRefreshComplete to any Runnable executor; create binds
 * the activity, and run calls the method directly on the executing thread.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorStopRefreshCompleteRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorStopRefreshCompleteRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorStopRefreshCompleteRunnable(activity);
  }

  @Override public void run() {
    activity.stopRefreshComplete();
  }
}
