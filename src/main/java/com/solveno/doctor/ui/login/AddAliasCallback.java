/*
 * Holds one shared, stateless UTrack alias callback. Each result it gets, with its success flag
 * and message unchanged, goes to the static status handler on ResetPasswordPushRegisterCallback.
 */
package com.solveno.doctor.ui.login;

import com.umeng.message.UTrack;

final class AddAliasCallback implements UTrack.ICallBack {
   private static final AddAliasCallback INSTANCE = new AddAliasCallback();

   private AddAliasCallback() {
   }

   public static UTrack.ICallBack getInstance() {
      return INSTANCE;
   }

   @Override
   public void onMessage(boolean isSuccess, String message) {
      ResetPasswordPushRegisterCallback.onStatusMessage(isSuccess, message);
   }
}
