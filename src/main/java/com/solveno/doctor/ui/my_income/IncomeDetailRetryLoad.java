/*
 * Wraps an IncomeDetailActivity as a Runnable whose run forwards to the activity's static
 * runRetryLoad, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailRetryLoad implements Runnable {
  private final IncomeDetailActivity activity;

  private IncomeDetailRetryLoad(IncomeDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    IncomeDetailActivity.runRetryLoad(activity);
  }

  public static Runnable create(IncomeDetailActivity activity) {
    return new IncomeDetailRetryLoad(activity);
  }
}
