/*
 * Links progress-related presenter callbacks, which carry packet info, detail with a callback
 * string, errors and completion, to a view that shows counts for one session.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Contracts.
 */
public interface PacketProgressContracts {
    public interface PacketProgressView<V> extends BaseView<V> {

        /**
         * The session is named by its id String, not by a RedPacketInfo, and total and remain are
         * passed as separate counts.
         */
        void showProgress(String redPackedSessionId, int total, int remain);
    }

    public interface PacketProgressPresenter {

         void onProgressInfo(RedPacketInfo redPacketInfo);
         void onProgressDetail(RedPacketInfo redPacketInfo, String callback);
         void onProgressError(String error, String errorMessage);
         void onProgressDone(RedPacketInfo redPacketInfo);

    }
}
