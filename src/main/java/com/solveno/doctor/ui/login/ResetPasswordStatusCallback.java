/*
 * Single shared UTrack callback with no state; each onMessage hands its boolean and string
 * unchanged to the static ResetPasswordActivity.onStatusMessage, and getInstance always returns
 * the same object.
 */
package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

final class ResetPasswordStatusCallback implements UTrack.ICallBack {
  private final static ResetPasswordStatusCallback INSTANCE = new ResetPasswordStatusCallback();

  private ResetPasswordStatusCallback() {
  }

  public static UTrack.ICallBack getInstance() {
    return INSTANCE;
  }

  @Override
  public void onMessage(boolean p0, String p1) {
    ResetPasswordActivity.onStatusMessage(p0, p1);
  }
}
