package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

/**
 * Targets a ResetPasswordActivity$2 instance, passing the captured message ahead of the callback's
 * success flag and text.
 */
final class ResetPasswordSecondaryTrackCallback implements UTrack.ICallBack {
  private final ResetPasswordActivity$2 activity;

  private final String message;

  private ResetPasswordSecondaryTrackCallback(ResetPasswordActivity$2 activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static UTrack.ICallBack create(ResetPasswordActivity$2 activity, String message) {
    return new ResetPasswordSecondaryTrackCallback(activity, message);
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    activity.onTrackMessage(message, p0, p1);
  }
}
