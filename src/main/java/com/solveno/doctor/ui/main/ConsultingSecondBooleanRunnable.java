package com.solveno.doctor.ui.main;

/**
 * Like ConsultingBooleanRunnable but calls a different activity handler. The flag is fixed at
 * creation.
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
