/*
 * Wraps a MyIncomeActivity as a Runnable whose run forwards to the activity's static
 * runErrorRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeErrorRefresh implements Runnable {
  private final MyIncomeActivity activity;

  private MyIncomeErrorRefresh(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MyIncomeActivity.runErrorRefresh(activity);
  }

  public static Runnable create(MyIncomeActivity activity) {
    return new MyIncomeErrorRefresh(activity);
  }
}
