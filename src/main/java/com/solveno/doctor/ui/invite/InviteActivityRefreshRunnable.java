package com.solveno.doctor.ui.invite;

/**
 * Wraps InviteActivity.finishEmptyRefresh so the call can be posted later. It keeps the activity alive
 * until it runs.
 */
final class InviteActivityRefreshRunnable implements Runnable {
  private final InviteActivity activity;

  private InviteActivityRefreshRunnable(InviteActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity activity) {
    return new InviteActivityRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.finishEmptyRefresh();
  }
}
