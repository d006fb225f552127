/*
 * Wraps a single ChatLoginCallback reference from create so that its runDelayed can be handed to
 * any API that takes a Runnable; the callback stays strongly referenced until the Runnable itself
 * is released.
 */
package com.solveno.doctor.ui.login;

/**
 * Runnable that calls runDelayed on the captured LoginActivity.ChatLoginCallback instance.
 */
final class LoginDelayedRunnable implements Runnable {
  private final LoginActivity.ChatLoginCallback activity;

  private LoginDelayedRunnable(LoginActivity.ChatLoginCallback activity) {
    this.activity = activity;
  }

  public static Runnable create(LoginActivity.ChatLoginCallback activity) {
    return new LoginDelayedRunnable(activity);
  }

  @Override
  public void run() {
    activity.runDelayed();
  }
}
