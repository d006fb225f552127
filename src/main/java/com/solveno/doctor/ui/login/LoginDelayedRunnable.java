package com.solveno.doctor.ui.login;

/**
 * Runnable that calls runDelayed on the captured LoginActivity$1 instance.
 */
final class LoginDelayedRunnable implements Runnable {
  private final LoginActivity$1 activity;

  private LoginDelayedRunnable(LoginActivity$1 activity) {
    this.activity = activity;
  }

  public static Runnable create(LoginActivity$1 activity) {
    return new LoginDelayedRunnable(activity);
  }

  @Override
  public void run() {
    activity.runDelayed();
  }
}
