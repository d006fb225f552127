package com.solveno.doctor.ui.login;

/**
 * Runnable that calls runDelayed on the captured ResetPasswordActivity$1 instance.
 */
final class ResetPasswordRunnable implements Runnable {
  private final ResetPasswordActivity$1 activity;

  private ResetPasswordRunnable(ResetPasswordActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(ResetPasswordActivity$1 activity) {
    return new ResetPasswordRunnable(activity);
  }

  @Override
  public void run() {
    activity.runDelayed();
  }
}
