/*
 * Defers ReferralManagerActivity.stopRefreshComplete behind a Runnable; create binds the activity,
 * and run adds no thread change, so the method runs on whatever thread executes it.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable that forwards to a method of ReferralManagerActivity, holding the activity
 * strongly until run.
 */
final class ReferralManagerStopRefreshCompleteRunnable implements Runnable {
  private final ReferralManagerActivity activity;

  private ReferralManagerStopRefreshCompleteRunnable(ReferralManagerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReferralManagerActivity activity) {
    return new ReferralManagerStopRefreshCompleteRunnable(activity);
  }

  @Override public void run() {
    activity.stopRefreshComplete();
  }
}
