/*
 * Wraps an IncomeDetailActivity as a Runnable whose run forwards to the activity's static
 * runFailureRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailFailureRefresh implements Runnable {
  private final IncomeDetailActivity activity;

  private IncomeDetailFailureRefresh(IncomeDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    IncomeDetailActivity.runFailureRefresh(activity);
  }

  public static Runnable create(IncomeDetailActivity activity) {
    return new IncomeDetailFailureRefresh(activity);
  }
}
