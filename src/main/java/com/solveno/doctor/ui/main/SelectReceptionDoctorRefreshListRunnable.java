/*
 * On run, refreshList is invoked on the activity bound through create; the runnable has no state
 * of its own beyond that reference and does no thread switching.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorRefreshListRunnable implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorRefreshListRunnable(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorRefreshListRunnable(activity);
  }

  @Override public void run() {
    activity.refreshList();
  }
}
