/*
 * UTrack callback holding one ResetPasswordActivity and a message fixed at create. When onMessage
 * fires, it calls onTrackMessage with that message first, then the received boolean and string,
 * keeping the caller's context with the result.
 */
package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

final class ResetPasswordTrackCallback implements UTrack.ICallBack {
  private final ResetPasswordActivity activity;

  private final String message;

  private ResetPasswordTrackCallback(ResetPasswordActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static UTrack.ICallBack create(ResetPasswordActivity activity, String message) {
    return new ResetPasswordTrackCallback(activity, message);
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    activity.onTrackMessage(message,p0, p1);
  }
}
