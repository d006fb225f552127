/*
 * Draws a call-record message as one inflated row. The row has an icon and a label, both chosen by
 * the message's voice flag, followed by the text body. onSetUpView adds the row to this chat row.
 */
package com.solveno.doctor.ui.hx.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.solveno.doctor.R;

/**
 * The row of a voice or video call's record in the chat ("is_voice_call" / "is_video_call").
 */
public class CallChatRow extends EaseChatRow {

    public CallChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        // The layout is inflated with attachToRoot false and attached once, by the addView at the
        // end.
        View row = LayoutInflater.from(context).inflate(R.layout.chat_row_call, this, false);
        // A message without the attribute counts as a video call, since the default is false.
        boolean voice = message.getBooleanAttribute("is_voice_call", false);
        ((ImageView) row.findViewById(R.id.call_row_icon))
                .setImageResource(voice ? R.mipmap.chat_voice_call_icon : R.mipmap.chat_video_call_icon);
        // Only a text body adds its words; any other body type leaves the label followed by a lone
        // space.
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        ((TextView) row.findViewById(R.id.call_row_text)).setText(
                context.getString(voice ? R.string.call_message_voice : R.string.call_message_video) + " " + text);
        addView(row);
    }
}
