/*
 * Looks up one red packet by id. fetchPacketInfo builds the check URL from rpid through ApiUrls
 * and issues a GET. PacketInfoCallback then delivers the parsed RedPacketInfo, or an error key and
 * message, to the attached view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.ResultCallback;
import com.easemob.redpacketsdk.helper.CheckStatusHelper;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.data.ApiUrls;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class PacketInfoPresenter extends BasePresenter<PacketInfoPresenter.PacketInfoView> {

    public void fetchPacketInfo(String rpid) {
        CheckStatusHelper helper = new CheckStatusHelper();
        helper.setCallback(new PacketInfoCallback());
        helper.sendGetRequest(ApiUrls.getInstance().checkUrl(rpid));
    }

    private class PacketInfoCallback implements ResultCallback<RedPacketInfo> {

        @Override
        public void onSuccess(RedPacketInfo data) {
            onInfoLoaded(data);
        }

        @Override
        public void onError(String key, String message) {
            if (!isDetached()) {
                view.onInfoError(key, message);
            }
        }

        /**
         * Skipped once clear() has set view to null, so a detached screen is not called.
         */
        public void onInfoLoaded(RedPacketInfo data) {
            if (!isDetached()) {
                view.onInfo(data);
            }
        }
    }

    public interface PacketInfoView {
        void onInfo(RedPacketInfo info);

        void onInfoError(String key, String message);
    }
}
