/*
 * Wraps a MyIncomeActivity as a Runnable whose run forwards to the activity's static
 * runFailureRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeFailureRefresh implements Runnable {
  private final MyIncomeActivity activity;

  private MyIncomeFailureRefresh(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MyIncomeActivity.runFailureRefresh(activity);
  }

  public static Runnable create(MyIncomeActivity activity) {
    return new MyIncomeFailureRefresh(activity);
  }
}
