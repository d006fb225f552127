/*
 * Raw Action1 bound to one LoginActivity that forwards each emitted value to onSuccess2 as a
 * BaseBean; a value of any other type fails the cast with ClassCastException.
 */
package com.solveno.doctor.ui.login;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

final class LoginBaseBeanAction implements Action1 {
  private final LoginActivity activity;

  private LoginBaseBeanAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginBaseBeanAction(activity);
  }

  @Override
  public void call(Object p0) {
    activity.onSuccess2((BaseBean) p0);
  }
}
