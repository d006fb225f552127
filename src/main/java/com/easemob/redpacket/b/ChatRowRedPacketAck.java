/*
 * Draws the opened notice as one centred line whose wording depends on the message's direction.
 */
package com.easemob.redpacket.b;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.redpacket.a.RedPacketChatHelper;
import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;

/**
 * The chat row of the notice that a red packet was opened ("is_open_money_msg"): "you took X's
 * packet" for the one who opened it, "X took your packet" for its sender.
 */
public class ChatRowRedPacketAck extends com.hyphenate.easeui.widget.chatrow.EaseChatRow {

    public ChatRowRedPacketAck(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        // Centres the notice line in the row.
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onSetUpView() {
        TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.chat_row_red_packet_ack, this, false);
        // SEND is the opener's own notice, so it names the packet's sender; RECEIVE is the
        // sender's copy, including the group notice that receiveGroupOpenedNotice appends, so it
        // names the receiver who opened it.
        if (message.direct() == EMMessage.Direct.SEND) {
            text.setText(context.getString(R.string.red_packet_opened_by_you, message.getStringAttribute(RedPacketChatHelper.ATTR_SENDER, "")));
        } else {
            text.setText(context.getString(R.string.red_packet_opened_yours, message.getStringAttribute(RedPacketChatHelper.ATTR_RECEIVER, "")));
        }
        addView(text);
    }
}
