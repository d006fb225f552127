/*
 * Stateless shared Action1 that passes each emission, cast to Boolean, to the static
 * LoginActivity.onBooleanEvent, so no activity reference is held.
 */
package com.solveno.doctor.ui.login;

import rx.functions.Action1;

final class LoginBooleanAction implements Action1 {
  private final static LoginBooleanAction INSTANCE = new LoginBooleanAction();

  private LoginBooleanAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0) {
    LoginActivity.onBooleanEvent((Boolean)p0);
  }
}
