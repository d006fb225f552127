/*
 * Runnable that calls the fragment's completeLoadMore when run; the fragment reference is fixed at
 * creation.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanThirdRunnable implements Runnable {
  private final WaitingCreatePlanFragment fragment;

  private WaitingCreatePlanThirdRunnable(WaitingCreatePlanFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitingCreatePlanFragment fragment) {
    return new WaitingCreatePlanThirdRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.completeLoadMore();
  }
}
