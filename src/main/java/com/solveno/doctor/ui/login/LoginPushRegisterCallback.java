/*
 * Binds the login alias to this device once push registration succeeds. onSuccess starts the
 * delete through LoginSecondaryTrackCallback, which holds this callback and the alias, and
 * onTrackMessage then adds the alias again with LoginSecondaryStatusCallback. Both steps go
 * through the activity's shared pushAgent.
 */
package com.solveno.doctor.ui.login;

import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.ui.push.UmengNotificationService;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Runs after push registration succeeds; deletes the alias and re-adds it so it points at this
 * device.
 */
class LoginPushRegisterCallback implements IUmengRegisterCallback {
    /**
     * Source of the pushAgent used for both the delete and the add.
     */
    final LoginActivity this$0;
    /**
     * Alias captured when registration starts; the delete uses it, the add uses the value passed
     * back to onTrackMessage.
     */
    final String val$alias;

    LoginPushRegisterCallback(LoginActivity activity, String alias) {
        this.this$0 = activity;
        this.val$alias = alias;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // The alias is deleted first; the add happens only from the delete callback, so the two
        // never race.
        this.this$0.pushAgent.deleteAlias(this.val$alias, "TYPE_TEST", LoginSecondaryTrackCallback.create(this, this.val$alias));
        // Set right after the delete is started, without waiting for its result.
        this.this$0.pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
    }

    // Adds the alias again once the old one has been deleted.
    void onTrackMessage(String alias, boolean isSuccess, String message) {
        // Runs whatever the delete reported, since isSuccess is not checked.
        this.this$0.pushAgent.addAlias(alias, "TYPE_TEST", LoginSecondaryStatusCallback.getInstance());
    }

    /**
     * Only logs the add-alias result; a failed add is not retried.
     */
    static void onStatusMessage(boolean isSuccess, String message) {
        Logger.log("--------addAlias---isSuccess-----" + isSuccess);
    }

    /**
     * Registration failure is ignored, so no alias is bound in that case.
     */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
    }
}
