/*
 * Wraps a MyIncomeActivity as a Runnable whose run forwards to the activity's static
 * runEmptyRefresh, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeEmptyRefresh implements Runnable {
  private final MyIncomeActivity activity;

  private MyIncomeEmptyRefresh(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MyIncomeActivity.runEmptyRefresh(activity);
  }

  public static Runnable create(MyIncomeActivity activity) {
    return new MyIncomeEmptyRefresh(activity);
  }
}
