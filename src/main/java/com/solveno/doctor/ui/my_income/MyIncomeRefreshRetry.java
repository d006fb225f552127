/*
 * Wraps a MyIncomeRefreshListener as a Runnable whose run forwards to the listener's static
 * runRefreshRetry, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class MyIncomeRefreshRetry implements Runnable {
  private final MyIncomeRefreshListener owner;

  private MyIncomeRefreshRetry(MyIncomeRefreshListener owner) {
    this.owner = owner;
  }

  @Override public void run() {
    MyIncomeRefreshListener.runRefreshRetry(owner);
  }

  public static Runnable create(MyIncomeRefreshListener owner) {
    return new MyIncomeRefreshRetry(owner);
  }
}
