/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversations of the logged-in account and the listeners told of new messages. The
 * conversations of every account are kept here, in memory, as the IM server keeps them: a message
 * sent to a contact lands in the sender's conversation with the contact and, as received and
 * unread, in the contact's conversation with the sender.
 */
public class EMChatManager {
    /** Each account's conversations, by peer user name. */
    private static final Map<String, Map<String, EMConversation>> SERVER = new ConcurrentHashMap<>();

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Loads the stored conversations into memory; they are all in memory already. */
    public void loadAllConversations() {
    }

    private static Map<String, EMConversation> conversationsOf(String account) {
        return SERVER.computeIfAbsent(account, key -> new ConcurrentHashMap<>());
    }

    private static EMConversation conversation(String account, String peer, EMConversation.EMConversationType type) {
        return conversationsOf(account).computeIfAbsent(peer, key -> new EMConversation(key, type));
    }

    /** The logged-in account's conversations by peer user name (none when logged out). */
    public Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap() : conversationsOf(user);
    }

    /** The conversation with the peer, or null when there is none. */
    public EMConversation getConversation(String username) {
        return username == null ? null : getAllConversations().get(username);
    }

    /** The conversation with the peer; made when there is none and createIfNotExists is set. */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || username == null) {
            return null;
        }
        return createIfNotExists ? conversation(user, username, type) : getConversation(username);
    }

    /** The message of the logged-in account's conversations with this id, or null. */
    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Sends the message from the logged-in account: it joins the sender's conversation with its
     * recipient and the recipient's conversation with the sender. Nothing is sent when logged out.
     */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            deliver(user, message);
        }
    }

    /**
     * The IM server's side, for another account's device: the sender sends the message, and when
     * its recipient is the logged-in account, that account's listeners hear of it.
     */
    public static void sendAs(String sender, EMMessage message) {
        deliver(sender, message);
    }

    /**
     * Delivery here is synchronous and in memory: the copies land and the listeners run on the
     * calling thread before sendMessage returns, where the SDK sends through its server and
     * reports back later.
     */
    private static void deliver(String sender, EMMessage message) {
        if (message.getTo() == null) {
            return;
        }
        message.setFrom(sender);
        boolean single = message.getChatType() == EMMessage.ChatType.Chat;
        EMConversation.EMConversationType type = single
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        if (message.getType() != EMMessage.Type.CMD) {
            conversation(sender, message.getTo(), type).appendMessage(message);
        }
        // Group and chat-room messages stop here and reach no member, unlike the SDK, which hands
        // them on to the group's members.
        if (!single || message.getTo().equals(sender)) {
            return;
        }
        EMMessage received = message.receivedCopy();
        if (message.getType() != EMMessage.Type.CMD) {
            conversation(message.getTo(), sender, type).appendMessage(received);
        }
        if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            List<EMMessage> messages = Collections.singletonList(received);
            for (EMMessageListener listener : EMClient.getInstance().chatManager().listeners) {
                if (message.getType() == EMMessage.Type.CMD) {
                    listener.onCmdMessageReceived(messages);
                } else {
                    listener.onMessageReceived(messages);
                }
            }
        }
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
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
