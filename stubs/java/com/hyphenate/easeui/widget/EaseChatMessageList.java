/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages with one peer, oldest first, drawn from the IM conversation: a row of the
 * app's provider where it has one, else the plain row.
 */
public class EaseChatMessageList extends LinearLayout {

    /** Told of taps on a message. */
    public interface MessageListItemClickListener {
        void onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String toChatUsername;
    private int chatType;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = new ArrayList<>();

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider rowProvider) {
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        this.rowProvider = rowProvider;
        listView.setAdapter(adapter);
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    /** Reads the conversation's messages again and redraws them, the newest in view. */
    public void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == EaseConstant.CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                        : EMConversation.EMConversationType.GroupChat, true);
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * This stub builds a new row for every position and ignores convertView, unlike EaseUI's
         * message adapter, which reuses the row view it is handed.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            EaseChatRow row = null;
            if (rowProvider != null && rowProvider.getCustomChatRowType(message) > 0) {
                row = rowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = new EaseChatRowText(getContext(), message, position, this);
            }
            row.setUpView();
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            });
            return row;
        }
    }
}
