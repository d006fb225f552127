/*
 * Draws a red packet message by inflating its layout and filling it from the message's attributes;
 * subclasses change only the sponsor line.
 */
package com.easemob.redpacket.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.redpacket.a.RedPacketChatHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.solveno.doctor.R;

/**
 * The chat row of a red packet ("is_money_msg"): its greeting and its sender; a tap opens it.
 */
public class ChatRowRedPacket extends EaseChatRow {

    public ChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        // Inflated with attachToRoot false and then added by hand, so the row view becomes a child
        // of this row; greeting and sender read "" when missing.
        View row = LayoutInflater.from(context).inflate(R.layout.chat_row_red_packet, this, false);
        ((TextView) row.findViewById(R.id.red_packet_greeting)).setText(message.getStringAttribute(RedPacketChatHelper.ATTR_GREETING, ""));
        ((TextView) row.findViewById(R.id.red_packet_sponsor)).setText(sponsor());
        addView(row);
    }

    /** The line under the greeting: who sent the packet. */
    protected String sponsor() {
        // Subclasses override this; ChatRowAdvertPacket wraps the value returned here.
        return message.getStringAttribute(RedPacketChatHelper.ATTR_SENDER, "");
    }
}
