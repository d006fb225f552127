/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The conversations of the logged-in account, kept in memory, and the listeners told of new messages. */
public class EMChatManager {
    /** Loads the stored conversations into memory; there are none stored. */
    public void loadAllConversations() {
    }

    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** The conversations by peer user name. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with the peer, or null when there is none. */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
