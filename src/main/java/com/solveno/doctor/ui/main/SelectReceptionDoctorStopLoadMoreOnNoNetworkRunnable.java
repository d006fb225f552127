/*
 * Runs stopLoadMoreFailed on the bound SelectReceptionDoctorActivity for the no-network case; the
 * request-error and on-stop runnables target the identical method, differing only by class name.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorStopLoadMoreOnNoNetworkRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorStopLoadMoreOnNoNetworkRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorStopLoadMoreOnNoNetworkRunnable(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
