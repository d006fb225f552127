package com.solveno.doctor.ui.login;

import rx.functions.Action1;

/**
 * Raw Action1 that forwards a Boolean emission to showNetworkUnavailable; a non-Boolean value fails the cast.
 */
final class LoginActivityBooleanAction implements Action1 {
  private final LoginActivity activity;

  private LoginActivityBooleanAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginActivityBooleanAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.showNetworkUnavailable((Boolean) p0);
  }
}
