/*
 * Stores other users' names and avatars in ChatDataManager. Stamps the signed-in user's own name
 * and avatar, taken from ChatHelper's profile manager, onto outgoing messages.
 */
package com.solveno.doctor.ui.hx.user;

import com.hyphenate.chat.EMMessage;
import com.solveno.doctor.ui.hx.db.ChatDataManager;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.hx.utils.UserProfileManager;

/**
 * Keeps what the chat shows of an IM user: the name and the avatar.
 */
public final class ChatUserInfoHelper {

    private ChatUserInfoHelper() {
    }

    public static void saveUserInfo(String userName, String nickName, String avatarUrl) {
        ChatDataManager.getInstance().saveUserInfo(userName, nickName, avatarUrl);
    }

    /** Puts the sender's own name and avatar on a message, so that the receiver can show them. */
    public static void addUserInfo(EMMessage message) {
        UserProfileManager profile = ChatHelper.getInstance().getUserProfileManager();
        // Each attribute is set only when known, so a missing name or avatar leaves that key off
        // the message rather than setting it to null.
        if (profile.getCurrentUserNick() != null) {
            message.setAttribute("nick", profile.getCurrentUserNick());
        }
        if (profile.getCurrentUserAvatar() != null) {
            message.setAttribute("avatar", profile.getCurrentUserAvatar());
        }
    }
}
