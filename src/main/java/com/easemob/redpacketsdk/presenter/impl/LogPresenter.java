/*
 * Uploads a log string with a plain string POST and reports the outcome to a LogView; both
 * outcomes are passed on only while a view is attached.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.UploadLogHelper;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class LogPresenter extends BasePresenter<LogPresenter.LogView> {

    /**
     * logData is passed unchanged to sendStringPost; the response string reaches onLogSent and
     * errors reach onLogError.
     */
    public void sendLog(String logData) {
        UploadLogHelper helper = new UploadLogHelper();
        helper.setCallback(new LogCallback());
        helper.sendStringPost("https://rpv2.redpacket.example/log", logData);
    }

    private class LogCallback implements ResultCallback<String> {

        @Override
        public void onSuccess(String data) {
            onLogged(data);
        }

        @Override
        public void onError(String key, String data) {
            if (!isDetached()) {
                view.onLogError(key, data);
            }
        }

        public void onLogged(String data) {
            if (!isDetached()) {
                view.onLogSent(data);
            }
        }
    }

    public interface LogView {
        void onLogSent(String result);

        void onLogError(String key, String result);
    }
}
