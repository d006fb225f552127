/*
 * Raw Action1 passing each emission, cast to Void, to LoginActivity.onClick; since Void has no
 * instances, only null gets past the cast.
 */
package com.solveno.doctor.ui.login;

import rx.functions.Action1;

final class LoginVoidAction implements Action1 {
  private final LoginActivity activity;

  private LoginVoidAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginVoidAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onClick((Void) p0);
  }
}
