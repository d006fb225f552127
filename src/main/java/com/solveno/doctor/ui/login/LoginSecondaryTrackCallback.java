package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

/**
 * Same as LoginTrackCallback but targets a LoginPushRegisterCallback instance, passing the captured message
 * before the callback's flag and text.
 */
final class LoginSecondaryTrackCallback implements UTrack.ICallBack {
  private final LoginPushRegisterCallback activity;

  private final String message;

  private LoginSecondaryTrackCallback(LoginPushRegisterCallback activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static UTrack.ICallBack create(LoginPushRegisterCallback activity, String message) {
    return new LoginSecondaryTrackCallback(activity, message);
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    activity.onTrackMessage(message, p0, p1);
  }
}
