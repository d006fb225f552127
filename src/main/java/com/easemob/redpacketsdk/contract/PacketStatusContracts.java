/*
 * Pairs a status view, which takes a packet together with total and remain counts, with presenter
 * callbacks for parameters, info and errors.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter2.BaseView;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

import java.util.HashMap;

/**
 * Contracts.
 */
public interface PacketStatusContracts {
    public interface PacketStatusView<V> extends BaseView<V> {
        void showStatus(RedPacketInfo redPacketInfo, int total, int remain);
    }

    public interface PacketStatusPresenter {
        /**
         * Takes an untyped parameter map plus three String values, so each key and value type is
         * only fixed by the caller and the implementer.
         */
        void onStatusParams(HashMap<String, Object> hashMap, String order,  String isExplosion, String fileLocalPath);
        void onStatusInfo(RedPacketInfo redPacketInfo);
        void onStatusError(String error, String message);
    }
}
