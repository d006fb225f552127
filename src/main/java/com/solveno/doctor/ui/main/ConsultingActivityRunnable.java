package com.solveno.doctor.ui.main;

/**
 * Runnable keeping a strong reference to ConsultingActivity and forwarding to its first-page load.
 */
final class ConsultingActivityRunnable implements Runnable {
  private final ConsultingActivity activity;

  private ConsultingActivityRunnable(ConsultingActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ConsultingActivity activity) {
    return new ConsultingActivityRunnable(activity);
  }

  @Override public void run() {
    activity.loadFirstPage();
  }
}
