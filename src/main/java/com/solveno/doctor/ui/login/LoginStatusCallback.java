/*
 * Shared, stateless UTrack callback: every onMessage passes its boolean and string unchanged to
 * the static LoginActivity.onStatusMessage, so the single INSTANCE serves all callers.
 */
package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

final class LoginStatusCallback implements UTrack.ICallBack {
  private final static LoginStatusCallback INSTANCE = new LoginStatusCallback();

  private LoginStatusCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    LoginActivity.onStatusMessage(p0, p1);
  }
}
