/*
 * Wraps ReferralManagerActivity.markLoadComplete as a Runnable built only through create. It adds
 * no thread switching or null check, so run uses the caller's thread and relies on a non-null
 * activity.
 */
package com.solveno.doctor.ui.main;

/**
 * Runnable that forwards to a method of ReferralManagerActivity, holding the activity
 * strongly until run.
 */
final class ReferralManagerLoadCompleteRunnable implements Runnable {
  private final ReferralManagerActivity activity;

  private ReferralManagerLoadCompleteRunnable(ReferralManagerActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReferralManagerActivity activity) {
    return new ReferralManagerLoadCompleteRunnable(activity);
  }

  @Override public void run() {
    activity.markLoadComplete();
  }
}
