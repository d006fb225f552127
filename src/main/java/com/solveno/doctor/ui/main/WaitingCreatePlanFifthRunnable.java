/*
 * Runnable wrapper that calls the fragment's stopLoadMoreOnStop when run, so that step can be
 * posted or delayed like any task.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanFifthRunnable implements Runnable {
  private final WaitingCreatePlanFragment fragment;

  private WaitingCreatePlanFifthRunnable(WaitingCreatePlanFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitingCreatePlanFragment fragment) {
    return new WaitingCreatePlanFifthRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.stopLoadMoreOnStop();
  }
}
