/*
 * Fixes a message string at create time and later passes it to ChatLoginCallback.runWithMessage,
 * so the text seen at run time is the one captured here, not any later value.
 */
package com.solveno.doctor.ui.login;

final class LoginMessageRunnable implements Runnable {
  private final LoginActivity.ChatLoginCallback activity;

  private final String message;

  private LoginMessageRunnable(LoginActivity.ChatLoginCallback activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(LoginActivity.ChatLoginCallback activity, String message) {
    return new LoginMessageRunnable(activity, message);
  }

  @Override
  public void run() {
    activity.runWithMessage(message);
  }
}
