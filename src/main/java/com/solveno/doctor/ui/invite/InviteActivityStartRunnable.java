package com.solveno.doctor.ui.invite;

/**
 * Wraps InviteActivity.startRefresh so the call can be posted later. It holds the activity until it
 * runs.
 */
final class InviteActivityStartRunnable implements Runnable {
  private final InviteActivity activity;

  private InviteActivityStartRunnable(InviteActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity activity) {
    return new InviteActivityStartRunnable(activity);
  }

  @Override
  public void run() {
    activity.startRefresh();
  }
}
