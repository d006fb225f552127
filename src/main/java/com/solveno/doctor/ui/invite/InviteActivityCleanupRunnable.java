package com.solveno.doctor.ui.invite;

/**
 * Wraps InviteActivity.stopLoading so the call can be posted later. It keeps the activity alive
 * until it runs.
 */
final class InviteActivityCleanupRunnable implements Runnable {
  private final InviteActivity activity;

  private InviteActivityCleanupRunnable(InviteActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity activity) {
    return new InviteActivityCleanupRunnable(activity);
  }

  @Override
  public void run() {
    activity.stopLoading();
  }
}
