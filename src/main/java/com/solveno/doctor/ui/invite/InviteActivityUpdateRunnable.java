package com.solveno.doctor.ui.invite;

/**
 * Wraps InviteActivity.failLoadMore so the call can be posted later. It keeps the activity alive
 * until it runs.
 */
final class InviteActivityUpdateRunnable implements Runnable {
  private final InviteActivity activity;

  private InviteActivityUpdateRunnable(InviteActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity activity) {
    return new InviteActivityUpdateRunnable(activity);
  }

  @Override
  public void run() {
    activity.failLoadMore();
  }
}
