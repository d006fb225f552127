/*
 * EMCallBack that SettingsActivity passes to the chat logout. Both outcomes switch to the UI
 * thread before touching views. On success it hides the progress, shows a toast, clears the stored
 * user and member data, and replaces the settings screen with login. On failure it only hides the
 * progress and shows the failure message.
 */
package com.solveno.doctor.ui.settings;

import android.content.Intent;

import com.solveno.doctor.R;
import com.solveno.doctor.common.util.Logger;
import com.solveno.doctor.ui.login.LoginActivity;
import com.hyphenate.EMCallBack;

class LogoutCallback implements EMCallBack {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            activity.showSuccess(activity.getString(R.string.logout_success));
            // The alias removal only happens when push is on and the stored mobile is non-empty;
            // its result is only logged.
            if (activity.isPushEnabled() && !activity.getMemberEmergMobile().isEmpty()) {
                activity.pushAgent.deleteAlias(activity.getMemberEmergMobile(), "TYPE_TEST", (isSuccess, s) -> Logger.log("--------removeAlias---isSuccess-----" + isSuccess));
            }
            activity.clearUser();
            activity.clearMember();
            // The activity is finished before login is started, so back from login does not return
            // to settings.
            activity.finish();
            activity.startActivity(new Intent(activity.context, LoginActivity.class));
        });
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            activity.showSuccess(activity.getString(R.string.logout_failed));
        });
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
