/*
 * A chat row for advert packets that reuses the red packet row and changes only its sponsor line.
 */
package com.easemob.redpacket.b;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.R;

/**
 * The chat row of an advert red packet: a red packet row that names its sponsor as an advert.
 */
public class ChatRowAdvertPacket extends ChatRowRedPacket {

    public ChatRowAdvertPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * Wraps the sender name from the base row in the red_packet_advert format string.
     */
    @Override
    protected String sponsor() {
        return context.getString(R.string.red_packet_advert, super.sponsor());
    }
}
