package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorRunnable1 implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorRunnable1(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorRunnable1(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
