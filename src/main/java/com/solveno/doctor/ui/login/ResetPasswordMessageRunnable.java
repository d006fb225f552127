package com.solveno.doctor.ui.login;

/**
 * Holds the message captured at creation and passes it to runWithMessage on the
 * ResetPasswordActivity$1 instance when run.
 */
final class ResetPasswordMessageRunnable implements Runnable {
  private final ResetPasswordActivity$1 activity;

  private final String message;

  private ResetPasswordMessageRunnable(ResetPasswordActivity$1 activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(ResetPasswordActivity$1 activity, String message) {
    return new ResetPasswordMessageRunnable(activity, message);
  }

  @Override
  public void run() {
    activity.runWithMessage(message);
  }
}
