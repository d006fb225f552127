/*
 * Presenter callbacks receive either a loaded RedPacketInfo or a coded error, and the view shows
 * packet information.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * Contracts.
 */
public interface PacketInfoContracts {


    /**
     * Presenter.
     */
    public interface PacketInfoPresenter {

        void onInfoLoaded(RedPacketInfo info);

        void onInfoError(String code, String message);
    }

    /**
     * View.
     */
    public interface PacketInfoView<V> extends BaseView<V> {
        /**
         * This takes a String, while onInfoLoaded delivers a RedPacketInfo, so the implementing
         * code turns the object into text before calling it.
         */
        void showInfo(String redPacketInfo);

    }

}
