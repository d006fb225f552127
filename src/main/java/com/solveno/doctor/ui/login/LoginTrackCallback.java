/*
 * UTrack callback bound to one LoginActivity and one message string. Each onMessage passes the
 * captured message first, then the boolean and text it received, to onTrackMessage, so the
 * caller's context reaches the handler.
 */
package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

final class LoginTrackCallback implements UTrack.ICallBack {
  private final LoginActivity activity;

  private final String message;

  private LoginTrackCallback(LoginActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static UTrack.ICallBack create(LoginActivity activity, String message) {
    return new LoginTrackCallback(activity, message);
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    activity.onTrackMessage(message,p0, p1);
  }
}
