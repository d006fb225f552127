package com.solveno.doctor.ui.main;

/**
 * The refresh text's delayed reload; ConsultingBooleanRunnable is event 2000's, with the same
 * handler. The flag is fixed at creation.
 */
final class ConsultingSecondBooleanRunnable implements Runnable {
  private final ConsultingActivity activity;

  private final boolean flag;

  private ConsultingSecondBooleanRunnable(ConsultingActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(ConsultingActivity activity, boolean flag) {
    return new ConsultingSecondBooleanRunnable(activity, flag);
  }

  @Override
  public void run() {
    activity.reloadUnlessRefreshing(flag);
  }
}
