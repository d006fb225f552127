/*
 * Defines the view and presenter callbacks for a packet screen. The view shows loading, packet
 * info, messages, and errors or failures with a String code. The presenter is told about auth
 * requirements, a received packet, failure, coded error, warning, notice, result and finish.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

public interface RedPacketViewContracts {
    /**
     * View.
     */
    public interface RedPacketPresenterView<V> extends BaseView<V> {

        void showLoading();

        void showPacketInfo(RedPacketInfo redPacketInfo);

        void showMessage(String message);

        void showError(String code, String message);

        void showFailure(String code, String message);
    }

    /**
     * Presenter.
     */
    public interface RedPacketPresenter {

        void onAuthRequired();

        void onPacketReceived(RedPacketInfo redPacketInfo);

        void onFail(String message);

        void onError(String code, String message);

        /**
         * Like onError, but it also carries a session id, so the handler can tie the error to one
         * session.
         */
        void onErrorDetail(String code, String message, String sessionId);

        void onFinish();

        void onResult(String code, String message);

        void onWarning(String code, String message);

        void onNotice(String code, String message);
    }
}
