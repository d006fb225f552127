/*
 * Wraps an IncomeDetailActivity as a Runnable whose run forwards to the activity's static
 * runStopRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailStopRefresh implements Runnable {
  private final IncomeDetailActivity activity;

  private IncomeDetailStopRefresh(IncomeDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    IncomeDetailActivity.runStopRefresh(activity);
  }

  public static Runnable create(IncomeDetailActivity activity) {
    return new IncomeDetailStopRefresh(activity);
  }
}
