/*
 * Wraps an IncomeDetailRefreshListener as a Runnable whose run forwards to the listener's static
 * runRefreshRetry, so the call can go wherever a Runnable is expected.
 */
package com.solveno.doctor.ui.my_income;

final class IncomeDetailRefreshRetry implements Runnable {
  private final IncomeDetailRefreshListener owner;

  private IncomeDetailRefreshRetry(IncomeDetailRefreshListener owner) {
    this.owner = owner;
  }

  @Override public void run() {
    IncomeDetailRefreshListener.runRefreshRetry(owner);
  }

  public static Runnable create(IncomeDetailRefreshListener owner) {
    return new IncomeDetailRefreshRetry(owner);
  }
}
