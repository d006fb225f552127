/*
 * Runnable that holds one ReferralManagerActivity$1 instance and, when run, passes it to the
 * static ReferralManagerActivity$1.access$2700, so that call happens whenever the Runnable is
 * executed.
 */
package com.solveno.doctor.ui.main;

final class ReferralManagerActivity1Runnable implements Runnable {
  private final ReferralManagerActivity$1 activity;

  private ReferralManagerActivity1Runnable(ReferralManagerActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(ReferralManagerActivity$1 activity) {
    return new ReferralManagerActivity1Runnable(activity);
  }

  @Override public void run() {
    ReferralManagerActivity$1.access$2700(activity);
  }
}
