/*
 * Runnable that calls the fragment's stopLoadMoreOnOffline, one of several load-more endings that
 * are each wrapped this way.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanRunnable implements Runnable {
  private final WaitingCreatePlanFragment fragment;

  private WaitingCreatePlanRunnable(WaitingCreatePlanFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WaitingCreatePlanFragment fragment) {
    return new WaitingCreatePlanRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.stopLoadMoreOnOffline();
  }
}
