package com.solveno.doctor.ui.invite;

/**
 * Wraps InviteActivity.finishEmptyLoad so the call can be posted later. It holds the activity until it
 * runs.
 */
final class InviteActivityLoadRunnable implements Runnable {
  private final InviteActivity activity;

  private InviteActivityLoadRunnable(InviteActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity activity) {
    return new InviteActivityLoadRunnable(activity);
  }

  @Override
  public void run() {
    activity.finishEmptyLoad();
  }
}
