package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to SelectReceptionDoctorActivity and forwarding to its
 * method.
 */
final class SelectReceptionDoctorRunnable5 implements Runnable {
  private final SelectReceptionDoctorActivity activity;

  private SelectReceptionDoctorRunnable5(SelectReceptionDoctorActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity activity) {
    return new SelectReceptionDoctorRunnable5(activity);
  }

  @Override public void run() {
    activity.stopRefreshComplete();
  }
}
