/*
 * When run, calls stopLoadMoreFailed on the activity passed to create, the same call the
 * no-network and on-stop runnables make; no error detail reaches the activity.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorStopLoadMoreOnRequestErrorRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorStopLoadMoreOnRequestErrorRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorStopLoadMoreOnRequestErrorRunnable(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
