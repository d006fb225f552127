/*
 * Raw Action1 that routes each Throwable it receives to LoginActivity.handleError, which suits it
 * to an Rx error slot; a non-Throwable argument fails the cast.
 */
package com.solveno.doctor.ui.login;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
  private final LoginActivity activity;

  private LoginErrorAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginErrorAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.handleError((Throwable) p0);
  }
}
