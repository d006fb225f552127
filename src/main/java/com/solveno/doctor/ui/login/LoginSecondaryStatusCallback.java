package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

/**
 * Stateless singleton; callbacks go to the static LoginPushRegisterCallback handler, so no instance is held.
 */
final class LoginSecondaryStatusCallback implements UTrack.ICallBack {
  private final static LoginSecondaryStatusCallback INSTANCE = new LoginSecondaryStatusCallback();

  private LoginSecondaryStatusCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    LoginPushRegisterCallback.onStatusMessage(p0, p1);
  }
}
