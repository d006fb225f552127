/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/** The row of a message the app does not draw itself: its text, or the name of its file. */
public class EaseChatRowText extends EaseChatRow {
    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        TextView bubble = new TextView(context);
        bubble.setTextColor(Color.BLACK);
        bubble.setBackgroundColor(message.direct() == EMMessage.Direct.SEND ? 0xFFB2EBE9 : Color.WHITE);
        bubble.setPadding(20, 12, 20, 12);
        if (message.getBody() instanceof EMTextMessageBody) {
            bubble.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            bubble.setText("[视频] " + ((EMFileMessageBody) message.getBody()).getLength() + "\"");
        } else if (message.getBody() instanceof EMFileMessageBody) {
            bubble.setText("[文件] " + ((EMFileMessageBody) message.getBody()).getFileName());
        }
        addView(bubble);
    }
}
