/*
 * Unfolds a red packet through PacketUnfoldPresenter and routes its results and errors to the
 * attached detail view, including an authorization request and confirm step. showDetail starts the
 * unfold and keeps the packet type, which onUnfoldError reads to choose the view call for code
 * 3013. Each other view-side call starts one model request, and each other callback maps to one
 * view method.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketDetailContracts.PacketDetailPresenter;
import com.easemob.redpacketsdk.contract.PacketDetailContracts.PacketDetailView;
import com.easemob.redpacketsdk.presenter.impl.PacketUnfoldPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

import java.util.Map;

public class RedPacketStatusPresenter extends BasePresenter<PacketDetailPresenter> implements PacketUnfoldPresenter.PresenterView, PacketDetailView<PacketDetailPresenter> {

    private PacketUnfoldPresenter model;
    private String redPacketType;

    public RedPacketStatusPresenter() {
        model = new PacketUnfoldPresenter();
        model.setView(this);
    }

    @Override
    public void showDetail(RedPacketInfo packetInfo) {
        model.unfoldPacket(packetInfo);
        // Kept for onUnfoldError, which compares it on code 3013, so packetType must be non-null there.
        redPacketType = packetInfo.packetType;
    }

    @Override
    public void showDetailLoading() {
        model.requestAuth();
    }

    @Override
    public void onAuthRequestError(String code, String msg) {
        view.onDetailCodeError(1, msg);
    }

    @Override
    public void onAuthRequested(String infoStr) {
        view.onDetailMessage(infoStr);
    }

    @Override
    public void onAuthConfirmError(String code, String msg) {
        view.onDetailFailureCode(1, msg);
    }

    @Override
    public void showDetailError(String code, String msg) {
        model.confirmAuth(code, msg);
    }

    @Override
    public void onUnfoldError(String code, String msg) {
        // Code must be non-null. On 3013, avg finishes the view, rand cancels it, and any other
        // type reports nothing. Code 60201 dismisses the view, and all other codes pass through
        // with their message.
        if(code.equals("3013")) {
            if(redPacketType.equals("avg")) {
                view.onDetailFinish();
            } else if(redPacketType.equals("rand")) {
                view.onDetailCancel();
            }
        } else if(code.equals("60201")) {
            view.onDetailDismiss();
        } else {
            view.onDetailResult(code, msg);
        }
    }

    @Override
    public void onPacketUnfolded() {
        view.onDetailRetry();
    }

    @Override
    public void onUnfoldSuccess(Map<String, String> data) {
        // The view receives the ID value first and the MyAmount value second. A key missing from
        // the map yields null.
        String myamount = data.get("MyAmount");
        String id = data.get("ID");
        view.onDetailError(id, myamount);
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        // The base class drops the view only when destroy is true, while the model is cleared on
        // every detach.
        model.clear();
    }

}
