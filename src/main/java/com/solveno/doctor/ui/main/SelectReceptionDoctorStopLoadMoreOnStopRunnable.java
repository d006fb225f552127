/*
 * Runnable bound by create to one SelectReceptionDoctorActivity; run calls its stopLoadMoreFailed,
 * the same method as the no-network and request-error runnables, with no thread switching.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorStopLoadMoreOnStopRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorStopLoadMoreOnStopRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorStopLoadMoreOnStopRunnable(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
