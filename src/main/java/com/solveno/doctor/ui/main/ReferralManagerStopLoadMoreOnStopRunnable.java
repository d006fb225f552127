/*
 * Runnable whose run calls stopLoadMoreFailed on the bound ReferralManagerActivity, the same
 * target as its no-network and request-error siblings; create is its only construction route.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable that forwards to a method of ReferralManagerActivity, holding the activity
 * strongly until run.
 */
final class ReferralManagerStopLoadMoreOnStopRunnable implements Runnable {
  private final ReferralManagerActivity activity;

  private ReferralManagerStopLoadMoreOnStopRunnable(ReferralManagerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReferralManagerActivity activity) {
    return new ReferralManagerStopLoadMoreOnStopRunnable(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
