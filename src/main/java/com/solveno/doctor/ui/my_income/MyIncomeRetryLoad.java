/*
 * Wraps a MyIncomeActivity as a Runnable whose run forwards to the activity's static runRetryLoad,
 * so the call fits wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeRetryLoad implements Runnable {
  private final MyIncomeActivity activity;

  private MyIncomeRetryLoad(MyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MyIncomeActivity.runRetryLoad(activity);
  }

  public static Runnable create(MyIncomeActivity activity) {
    return new MyIncomeRetryLoad(activity);
  }
}
