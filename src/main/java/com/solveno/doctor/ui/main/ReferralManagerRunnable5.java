package com.solveno.doctor.ui.main;

/**
 * Runnable that forwards to a method of ReferralManagerActivity, holding the activity
 * strongly until run.
 */
final class ReferralManagerRunnable5 implements Runnable {
  private final ReferralManagerActivity activity;

  private ReferralManagerRunnable5(ReferralManagerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReferralManagerActivity activity) {
    return new ReferralManagerRunnable5(activity);
  }

  @Override public void run() {
    activity.stopLoadMoreFailed();
  }
}
