/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

/** A command message's action, which the app handles and the chat does not show. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
