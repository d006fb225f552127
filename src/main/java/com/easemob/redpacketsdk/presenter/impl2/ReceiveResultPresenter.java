package com.easemob.redpacketsdk.presenter.impl2;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketStatusContracts.PacketStatusPresenter;
import com.easemob.redpacketsdk.contract.PacketStatusContracts.PacketStatusView;
import com.easemob.redpacketsdk.presenter.impl.SignPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiveResultPresenter extends BasePresenter<PacketStatusPresenter> implements SignPresenter.SignView, PacketStatusView<PacketStatusPresenter> {

    private SignPresenter model;
    private RedPacketInfo redPacketInfo;

    public ReceiveResultPresenter() {
        model = new SignPresenter();
        model.setView(this);
    }

    @Override
    public void showStatus(RedPacketInfo packetInfo, int state, int direction) {
        redPacketInfo = packetInfo;
        // The stored packet is read again in onSignResult, so this must run first.
        model.requestSign(redPacketInfo.packetId, packetInfo.receiverId, state, direction);
    }

    @Override
    public void onSignError(String code, String msg) {
        view.onStatusError(code, msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSignResult(HashMap<String, Object> response) {
        int state = redPacketInfo.chatType;
        String type = redPacketInfo.messageDirect;
        if(state == 1) {
            RedPacketInfo Info = (RedPacketInfo) response.get("head");
            ArrayList<RedPacketInfo> infoList = (ArrayList<RedPacketInfo>) response.get("list");
            // Each pass overwrites the same head fields, so only the last entry's receiver, money, date and avatar
            // remain; an empty list leaves head unchanged.
            for(int i = 0; i < infoList.size(); i++) {
                RedPacketInfo model = infoList.get(i);
                Info.receiverId = model.receiverId;
                Info.receiverNickname = model.receiverNickname;
                Info.money = model.money;
                Info.date = model.date;
                Info.receiverAvatarUrl = model.receiverAvatarUrl;
            }
            // messageDirect from the stored packet replaces the server value.
            Info.messageDirect = type;
            view.onStatusInfo(Info);
        } else {
            String vType = redPacketInfo.packetType;
            if(redPacketInfo.messageDirect.equals("RECEIVE")) {
                // For RECEIVE with avg, randpri or member, head takes receiverNickname and receiverAvatarUrl from the stored
                // packet; other v values get the raw response.
                if(vType.equals("avg") || vType.equals("randpri") || vType.equals("member")) {
                    RedPacketInfo headInfo = (RedPacketInfo) response.get("head");
                    headInfo.messageDirect = type;
                    headInfo.receiverNickname = redPacketInfo.receiverNickname;
                    headInfo.receiverAvatarUrl = redPacketInfo.receiverAvatarUrl;
                    view.onStatusInfo(headInfo);
                } else {
                    view.onStatusParams(response, type, redPacketInfo.receiverNickname, redPacketInfo.receiverAvatarUrl);
                }
            } else {
                // Non-RECEIVE types always get the raw response with the stored receiverNickname and receiverAvatarUrl.
                view.onStatusParams(response, type, redPacketInfo.receiverNickname, redPacketInfo.receiverAvatarUrl);
            }
        }
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        model.clear();
    }

}
