/*
 * Holds a fragment Listener and, when run, passes it to the static access$2700 declared on the
 * Listener type. Nothing else is done.
 */
package com.solveno.doctor.ui.main;

final class WaitingCreatePlanInnerRunnable implements Runnable {
  private final WaitingCreatePlanFragment.Listener owner;

  private WaitingCreatePlanInnerRunnable(WaitingCreatePlanFragment.Listener listener) {
    this.owner = listener;
  }

  public static Runnable create(WaitingCreatePlanFragment.Listener listener) {
    return new WaitingCreatePlanInnerRunnable(listener);
  }

  @Override
  public void run() {
    WaitingCreatePlanFragment.Listener.access$2700(owner);
  }
}
