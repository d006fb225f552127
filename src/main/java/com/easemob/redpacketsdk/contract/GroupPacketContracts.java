/*
 * Declares the callback pair for one group packet screen. A view extends BaseView and receives
 * loading, content, empty, title, message and result calls. A presenter-side interface receives
 * the outcomes: messages, results, retry, dismiss, cancel, and several kinds of coded error. No
 * implementation is shown, so call order is left to the implementing classes.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

public interface GroupPacketContracts {
    /**
     * View.
     */
    public interface GroupPacketView<V> extends BaseView<V> {

        void showLoading();

        void showPacketInfo(RedPacketInfo redPacketInfo);

        void showEmpty();

        void hideLoading();

        void showTitle(String title);

        void showMessage(String message);

        /**
         * Result codes arrive here as a String. The presenter's coded error callbacks below take
         * an int code, so any forwarding needs a conversion.
         */
        void showResult(String code, String message);
    }

    /**
     * Presenter.
     */
    public interface GroupPacketPresenter {

        void onMessage(String message);

        void onResult(String code, String message);

        void onCodeError(int code, String message);

        void onRetry();

        void onTip(String message);

        void onFailureCode(int code, String message);

        void onDismiss();

        void onWarn(String warning);

        void onServerError(int code, String message);

        void onCancel();

        void onNetworkError(int code, String message);

        void onAuthError(int code, String message);

        void onTimeout(int code, String message);
    }
}
