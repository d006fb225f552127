/*
 * Runnable wrapping one SelectReceptionDoctorActivity$1 instance; run() passes it to the static
 * SelectReceptionDoctorActivity$1.access$2700, deferring that call until whoever holds the
 * Runnable executes it.
 */
package com.solveno.doctor.ui.main;

final class SelectReceptionDoctorActivity1Runnable implements Runnable {
  private final SelectReceptionDoctorActivity$1 activity;

  private SelectReceptionDoctorActivity1Runnable(SelectReceptionDoctorActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(SelectReceptionDoctorActivity$1 activity) {
    return new SelectReceptionDoctorActivity1Runnable(activity);
  }

  @Override public void run() {
    SelectReceptionDoctorActivity$1.access$2700(activity);
  }
}
