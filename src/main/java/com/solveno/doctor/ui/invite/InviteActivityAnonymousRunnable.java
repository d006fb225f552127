package com.solveno.doctor.ui.invite;

/**
 * Holds an InviteActivity$1 instance, not the activity itself, and runs its access$2700 when
 * posted.
 */
final class InviteActivityAnonymousRunnable implements Runnable {
  private final InviteActivity$1 activity;

  private InviteActivityAnonymousRunnable(InviteActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(InviteActivity$1 activity) {
    return new InviteActivityAnonymousRunnable(activity);
  }

  @Override
  public void run() {
    InviteActivity$1.access$2700(activity);
  }
}
