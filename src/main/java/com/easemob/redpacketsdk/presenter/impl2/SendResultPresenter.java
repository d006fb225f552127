/*
 * Requests the result data for one red packet through SignPresenter and picks which progress view
 * method shows it. The packet given to the constructor stays fixed for the presenter's life.
 * onSignResult copies that packet's id, chat type and direction onto the server's head record. It
 * then branches on direction, chat type, the head's packetType and the head's myAmount. Sign
 * errors go straight to the view.
 */
package com.easemob.redpacketsdk.presenter.impl2;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.PacketProgressContracts.PacketProgressPresenter;
import com.easemob.redpacketsdk.contract.PacketProgressContracts.PacketProgressView;
import com.easemob.redpacketsdk.presenter.impl.SignPresenter;
import com.easemob.redpacketsdk.presenter2.BasePresenter;

import java.util.HashMap;

public class SendResultPresenter extends BasePresenter<PacketProgressPresenter> implements SignPresenter.SignView, PacketProgressView<PacketProgressPresenter> {

    private SignPresenter model;
    private RedPacketInfo redPacketInfo;

    /**
     * This packet supplies messageDirect, chatType, packetId and senderId for every later result.
     */
    public SendResultPresenter(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
        model = new SignPresenter();
        model.setView(this);
    }

    @Override
    public void showProgress(String id, int limit, int direction) {
        // No receiver id is sent; an empty string fills that argument.
        model.requestSign(id, "", limit, direction);
    }

    @Override
    public void onSignError(String code, String msg) {
        view.onProgressError(code, msg);
    }

    @Override
    public void onSignResult(HashMap<String, Object> response) {
        // The response must contain a head record, because its fields are assigned without a null
        // check.
        String type = redPacketInfo.messageDirect;
        int state = redPacketInfo.chatType;
        String id = redPacketInfo.packetId;
        String jump = redPacketInfo.senderId;

        //红包头部信息
        RedPacketInfo headPacketInfo = (RedPacketInfo) response.get("head");
        // The server head is overwritten with packetId, chatType and messageDirect from the stored packet.
        headPacketInfo.packetId = id;
        headPacketInfo.chatType = state;
        headPacketInfo.messageDirect = type;

        // Only whether myAmount is empty matters below; its content is never parsed.
        String userName = headPacketInfo.myAmount;
        String vType = headPacketInfo.packetType;

        //发出的红包
        if(type.equals("SEND")) {
            // messageDirect must be non-null. For SEND with chatType == 1, "const" goes to onProgressDone and
            // anything else to onProgressInfo.
            if(state == 1) {
                if(!TextUtils.isEmpty(vType) && vType.equals("const")) {
                    view.onProgressDone(headPacketInfo);
                } else {
                    view.onProgressInfo(headPacketInfo);
                }
            } else {
                // packetType is compared here without an empty check, so it must be non-null.
                if(vType.equals("avg")) {
                    view.onProgressInfo(headPacketInfo);
                } else {
                    // For example, with direction SEND, chatType 2, type rand and an empty
                    // myAmount, the result goes to onProgressDetail with the sender id. The same
                    // case with a non-empty myAmount goes to onProgressInfo. A type other than
                    // avg, rand or member reaches no view call.
                    if(TextUtils.isEmpty(userName) && vType.equals("rand")) {
                        view.onProgressDetail(headPacketInfo, jump);
                    } else if(!TextUtils.isEmpty(userName) && vType.equals("rand")) {
                        view.onProgressInfo(headPacketInfo);
                    } else if(vType.equals("member")) {
                        view.onProgressInfo(headPacketInfo);
                    }
                }
            }
        } else {
            // This branch covers any direction other than SEND, and chatType is not checked here.
            // Type const finishes the view. Otherwise a non-empty myAmount shows info, and an
            // empty one shows detail with the sender id.
            if(!TextUtils.isEmpty(vType) && vType.equals("const")) {
                view.onProgressDone(headPacketInfo);
            } else if(!TextUtils.isEmpty(userName)) {
                view.onProgressInfo(headPacketInfo);
            } else {
                view.onProgressDetail(headPacketInfo, jump);
            }
        }
    }

    @Override
    public void detachView(boolean destroy) {
        super.detachView(destroy);
        // The model is cleared on every detach, while the view is dropped only when destroy is
        // true.
        model.clear();
    }

}
