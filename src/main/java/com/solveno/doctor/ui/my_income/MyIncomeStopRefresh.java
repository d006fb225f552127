/*
 * Wraps a MyIncomeActivity as a Runnable whose run forwards to the activity's static
 * runStopRefresh, so the call fits wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeStopRefresh implements Runnable {
  private final MyIncomeActivity activity;

  private MyIncomeStopRefresh(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MyIncomeActivity.runStopRefresh(activity);
  }

  public static Runnable create(MyIncomeActivity activity) {
    return new MyIncomeStopRefresh(activity);
  }
}
