/*
 * Adapts an RxJava Action1 error callback to InviteQRActivity.handleError by casting the untyped
 * argument to Throwable; an argument of any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.invite;

import rx.functions.Action1;

final class InviteQRActivityErrorAction implements Action1 {
  private final InviteQRActivity activity;

  private InviteQRActivityErrorAction(InviteQRActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InviteQRActivity activity) {
    return new InviteQRActivityErrorAction(activity);
  }

  @Override
  public void call(Object error) {
    activity.handleError((Throwable) error);
  }
}
