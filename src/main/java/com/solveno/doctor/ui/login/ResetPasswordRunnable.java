/*
 * Created through create with one ResetPasswordChatLoginCallback, so that runDelayed can be passed
 * anywhere a Runnable is accepted; the callback stays referenced for as long as the Runnable is.
 */
package com.solveno.doctor.ui.login;

/**
 * Runnable that calls runDelayed on the captured ResetPasswordChatLoginCallback instance.
 */
final class ResetPasswordRunnable implements Runnable {
  private final ResetPasswordChatLoginCallback activity;

  private ResetPasswordRunnable(ResetPasswordChatLoginCallback activity) {
    this.activity = activity;
  }

  public static Runnable create(ResetPasswordChatLoginCallback activity) {
    return new ResetPasswordRunnable(activity);
  }

  @Override
  public void run() {
    activity.runDelayed();
  }
}
