/*
 * Wraps the fragment's completeRefresh in a Runnable, so the refresh can be ended from code that
 * accepts only Runnables.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanFourthRunnable implements Runnable {
  private final WaitingCreatePlanFragment fragment;

  private WaitingCreatePlanFourthRunnable(WaitingCreatePlanFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitingCreatePlanFragment fragment) {
    return new WaitingCreatePlanFourthRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.completeRefresh();
  }
}
