/*
 * Runnable around the fragment's stopLoadMoreOnFailure, so the failure path can end load-more
 * wherever a Runnable is accepted.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanSecondRunnable implements Runnable {
  private final WaitingCreatePlanFragment fragment;

  private WaitingCreatePlanSecondRunnable(WaitingCreatePlanFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitingCreatePlanFragment fragment) {
    return new WaitingCreatePlanSecondRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.stopLoadMoreOnFailure();
  }
}
