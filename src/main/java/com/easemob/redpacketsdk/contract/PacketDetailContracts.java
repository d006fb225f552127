/*
 * Pairs a detail view, which shows a RedPacketInfo, a loading state or a coded error, with
 * presenter callbacks for the detail request. The presenter callbacks report messages, String- or
 * int-coded errors, results, and the finish, dismiss, retry and cancel events.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Contracts.
 */
public interface PacketDetailContracts {
    public interface PacketDetailView<V> extends BaseView<V>{

        void showDetail(RedPacketInfo redPacketInfo);

        void showDetailLoading();

        void showDetailError(String code, String message);
    }

    public  interface  PacketDetailPresenter{

        void onDetailMessage(String message);

        void onDetailError(String code, String message);

        /**
         * The int variants of the error callbacks sit beside String-coded ones such as
         * onDetailError, so an implementation must handle both forms.
         */
        void onDetailCodeError(int i, String message);

        void onDetailFinish();

        void onDetailResult(String code, String message);

        void onDetailFailureCode(int i, String message);

        void onDetailDismiss();

        void onDetailRetry();

        void onDetailCancel();
    }

}
