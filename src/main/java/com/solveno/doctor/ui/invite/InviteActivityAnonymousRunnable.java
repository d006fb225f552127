package com.solveno.doctor.ui.invite;

/**
 * Holds an InviteRefreshListener instance, not the activity itself, and runs its reopenLoadMore when
 * posted.
 */
final class InviteActivityAnonymousRunnable implements Runnable {
  private final InviteRefreshListener activity;

  private InviteActivityAnonymousRunnable(InviteRefreshListener activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteRefreshListener activity) {
    return new InviteActivityAnonymousRunnable(activity);
  }

  @Override
  public void run() {
    activity.reopenLoadMore();
  }
}
