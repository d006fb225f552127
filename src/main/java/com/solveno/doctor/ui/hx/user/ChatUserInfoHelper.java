package com.solveno.doctor.ui.hx.user;

import com.solveno.doctor.ui.hx.db.ChatDataManager;

/**
 * Keeps what the chat shows of an IM user: the name and the avatar.
 */
public final class ChatUserInfoHelper {

    private ChatUserInfoHelper() {
    }

    public static void saveUserInfo(String userName, String nickName, String avatarUrl) {
        ChatDataManager.getInstance().saveUserInfo(userName, nickName, avatarUrl);
    }
}
