/*
 * Defers a call to the consulting activity's reloadUnlessRefreshing, with a boolean fixed at
 * creation, so the reload can be handed anywhere a plain Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class ConsultingBooleanRunnable implements Runnable {
  private final ConsultingActivity activity;

  private final boolean flag;

  private ConsultingBooleanRunnable(ConsultingActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(ConsultingActivity activity, boolean flag) {
    return new ConsultingBooleanRunnable(activity, flag);
  }

  @Override
  public void run() {
    activity.reloadUnlessRefreshing(flag);
  }
}
