/*
 * Stand-in for EaseUI (com.hyphenate.easeui), the IM SDK's chat screens, which no registry serves:
 * only the members the app calls, its views made in code from the IM stand-in's messages.
 */
package com.hyphenate.easeui;

/** The chat types and the chat screen's argument names. */
public final class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** The chat's arguments: its type (default single) and the peer's user name. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    private EaseConstant() {
    }
}
