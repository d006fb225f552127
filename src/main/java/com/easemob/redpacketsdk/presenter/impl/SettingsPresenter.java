/*
 * Loads a settings array with one GET and hands it to SettingsView.onSettings, or the error key
 * and message to onSettingsError, in both cases only while a view is attached.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.SettingHelper;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<SettingsPresenter.SettingsView> {

    public void fetchSettings() {
        SettingHelper helper = new SettingHelper();
        helper.setCallback(new SettingsCallback());
        helper.sendGetRequest("https://rpv2.redpacket.example/api/hongbao/settings");
    }

    private class SettingsCallback implements ResultCallback<String[]> {

        @Override
        public void onSuccess(String[] data) {
            onSettingsLoaded(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onSettingsError(key, message);
            }
        }

        /**
         * The array is passed on as received; its length and order are whatever SettingHelper
         * produced.
         */
        public void onSettingsLoaded(String[] data) {
            if (!isDetached()) {
                view.onSettings(data);
            }
        }
    }

    public interface SettingsView {
        void onSettings(String[] set);

        void onSettingsError(String key, String message);
    }
}
