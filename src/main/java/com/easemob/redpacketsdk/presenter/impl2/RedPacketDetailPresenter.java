/*
 * Forwards a request for one red packet id to the model from the impl package and relays the
 * loaded packet or the error to the attached view. Two types share the name PacketInfoPresenter,
 * so the model's type is written with its full package everywhere.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketInfoContracts.PacketInfoPresenter;
import com.easemob.redpacketsdk.contract.PacketInfoContracts.PacketInfoView;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

/**
 * Passes PacketInfoPresenter results to the view and holds no state besides the model.
 */
public class RedPacketDetailPresenter extends BasePresenter<PacketInfoPresenter> implements com.easemob.redpacketsdk.presenter.impl.PacketInfoPresenter.PacketInfoView, PacketInfoView<PacketInfoPresenter> {

    private com.easemob.redpacketsdk.presenter.impl.PacketInfoPresenter model;

    public RedPacketDetailPresenter() {
        model = new com.easemob.redpacketsdk.presenter.impl.PacketInfoPresenter();
        model.setView(this);
    }

    @Override
    public void showInfo(String redPacketId) {
        model.fetchPacketInfo(redPacketId);
    }

    @Override
    public void onInfoError(String errorMsg, String errorCode) {
        // The arguments keep the message-then-code order in which the model delivers them.
        view.onInfoError(errorMsg, errorCode);
    }

    @Override
    public void onInfo(RedPacketInfo data) {
        // The model's RedPacketInfo is passed to the view unchanged.
        view.onInfoLoaded(data);
    }

    @Override
    public void detachView(boolean destroy) {
        // The model is cleared even when destroy is false and the view is kept.
        super.detachView(destroy);
        model.clear();
    }
}
