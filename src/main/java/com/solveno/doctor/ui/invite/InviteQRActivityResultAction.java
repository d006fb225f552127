/*
 * The parameter is untyped, so any non-null argument that is not a BaseBean throws
 * ClassCastException before the activity is reached; a null argument passes straight through to
 * showQrCode.
 */
package com.solveno.doctor.ui.invite;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

/**
 * Routes each emitted result to InviteQRActivity.showQrCode.
 */
final class InviteQRActivityResultAction implements Action1 {
  private final InviteQRActivity activity;

  private InviteQRActivityResultAction(InviteQRActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(InviteQRActivity activity) {
    return new InviteQRActivityResultAction(activity);
  }

  @Override
  public void call(Object result) {
    activity.showQrCode((BaseBean) result);
  }
}
