/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

/** The IM push settings of the logged-in account. */
public class EMPushManager {
    private volatile String pushNickname;

    /** Sets the name that the IM's offline pushes show for this account. */
    public boolean updatePushNickname(String nickname) {
        // Kept only here and read by nothing; the SDK sends it to its server.
        pushNickname = nickname;
        return true;
    }
}
