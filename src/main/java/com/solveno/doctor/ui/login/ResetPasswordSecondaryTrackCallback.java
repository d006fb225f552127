package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

/**
 * Targets a ResetPasswordPushRegisterCallback instance, passing the captured message ahead of the callback's
 * success flag and text.
 */
final class ResetPasswordSecondaryTrackCallback implements UTrack.ICallBack {
  private final ResetPasswordPushRegisterCallback activity;

  private final String message;

  private ResetPasswordSecondaryTrackCallback(ResetPasswordPushRegisterCallback activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static UTrack.ICallBack create(ResetPasswordPushRegisterCallback activity, String message) {
    return new ResetPasswordSecondaryTrackCallback(activity, message);
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    activity.onTrackMessage(message, p0, p1);
  }
}
