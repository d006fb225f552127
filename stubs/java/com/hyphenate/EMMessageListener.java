/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate), which needs its cloud and device-only native
 * libraries: only the members the app calls, kept in memory.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Told of messages as the chat manager receives them (see EMChatManager.addMessageListener). */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
