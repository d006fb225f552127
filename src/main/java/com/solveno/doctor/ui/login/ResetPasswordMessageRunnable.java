package com.solveno.doctor.ui.login;

/**
 * Holds the message captured at creation and passes it to runWithMessage on the
 * ResetPasswordChatLoginCallback instance when run.
 */
final class ResetPasswordMessageRunnable implements Runnable {
  private final ResetPasswordChatLoginCallback activity;

  private final String message;

  private ResetPasswordMessageRunnable(ResetPasswordChatLoginCallback activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(ResetPasswordChatLoginCallback activity, String message) {
    return new ResetPasswordMessageRunnable(activity, message);
  }

  @Override
  public void run() {
    activity.runWithMessage(message);
  }
}
