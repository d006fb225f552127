/*
 * Rebinds the push alias, here the phone number, to this device after registration succeeds on the
 * reset screen. The delete goes out first through ResetPasswordSecondaryTrackCallback.
 * onTrackMessage then adds the phone again with AddAliasCallback. Both calls use the activity's
 * pushAgent.
 */
package com.solveno.doctor.ui.login;

import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.ui.push.UmengNotificationService;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Push registration callback for the reset screen; the alias is only deleted and re-added once
 * registration succeeds.
 */
class ResetPasswordPushRegisterCallback implements IUmengRegisterCallback {
    final ResetPasswordActivity this$0;
    /**
     * Phone number used as the alias for both the delete and the add.
     */
    final String val$phone;

    ResetPasswordPushRegisterCallback(ResetPasswordActivity activity, String phone) {
        this.this$0 = activity;
        this.val$phone = phone;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // Re-adding happens in the delete callback, which keeps delete before add.
        this.this$0.pushAgent.deleteAlias(this.val$phone, "TYPE_TEST", ResetPasswordSecondaryTrackCallback.create(this, this.val$phone));
        // Set as soon as the delete has started, without waiting for its result.
        this.this$0.pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
    }

    // Adds the alias again once the old one has been deleted.
    void onTrackMessage(String alias, boolean isSuccess, String message) {
        // isSuccess is ignored, so the add runs even when the delete failed.
        this.this$0.pushAgent.addAlias(alias, "TYPE_TEST", AddAliasCallback.getInstance());
    }

    /**
     * Only logs the outcome; nothing is retried.
     */
    static void onStatusMessage(boolean isSuccess, String message) {
        Logger.log("--------addAlias---isSuccess-----" + isSuccess);
    }

    /**
     * Registration failures are ignored silently.
     */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
