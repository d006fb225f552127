/*
 * Wraps an IncomeDetailActivity as a Runnable whose run forwards to the activity's static
 * runErrorRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailErrorRefresh implements Runnable {
  private final IncomeDetailActivity activity;

  private IncomeDetailErrorRefresh(IncomeDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    IncomeDetailActivity.runErrorRefresh(activity);
  }

  public static Runnable create(IncomeDetailActivity activity) {
    return new IncomeDetailErrorRefresh(activity);
  }
}
