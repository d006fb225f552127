/*
 * Wraps an IncomeDetailActivity as a Runnable whose run forwards to the activity's static
 * runEmptyRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailEmptyRefresh implements Runnable {
  private final IncomeDetailActivity activity;

  private IncomeDetailEmptyRefresh(IncomeDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    IncomeDetailActivity.runEmptyRefresh(activity);
  }

  public static Runnable create(IncomeDetailActivity activity) {
    return new IncomeDetailEmptyRefresh(activity);
  }
}
