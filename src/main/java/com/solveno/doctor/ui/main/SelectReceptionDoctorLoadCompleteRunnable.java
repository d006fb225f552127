/*
 * Calls SelectReceptionDoctorActivity.markLoadComplete when run; create, the only factory, binds
 * the activity, and no thread switch or null check happens, so the caller's thread runs the
 * method.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorLoadCompleteRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorLoadCompleteRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorLoadCompleteRunnable(activity);
  }

  @Override public void run() {
    activity.markLoadComplete();
  }
}
