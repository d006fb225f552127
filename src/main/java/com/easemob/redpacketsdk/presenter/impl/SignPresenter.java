/*
 * Fetches packet detail data for an rpid, username, status and limit, which ApiUrls.detailUrl
 * folds into one URL; the result map or the error reaches SignView only while a view is attached.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.PacketDetailHelper;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.HashMap;

public class SignPresenter extends BasePresenter<SignPresenter.SignView> {

    /**
     * status and limit go to detailUrl as ints unchanged; this method does not check their range.
     */
    public void requestSign(String rpid, String username, int status, int limit) {
        PacketDetailHelper helper = new PacketDetailHelper();
        helper.setCallback(new SignCallback());
        String url = ApiUrls.getInstance().detailUrl(rpid, username, status, limit);
        helper.sendGetRequest(url);
    }

    private class SignCallback implements ResultCallback<HashMap<String, Object>> {

        @Override
        public void onSuccess(HashMap<String, Object> data) {
            onSignReady(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onSignError(key, message);
            }
        }

        /**
         * The HashMap is passed on unchanged; its keys come from PacketDetailHelper, not from this
         * class.
         */
        public void onSignReady(HashMap<String, Object> data) {
            if (!isDetached()) {
                view.onSignResult(data);
            }
        }
    }

    public interface SignView {

        void onSignResult(HashMap<String, Object> data);

        void onSignError(String key, String message);
    }
}
