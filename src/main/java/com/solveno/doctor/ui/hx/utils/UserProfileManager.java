/*
 * Holds the current user's nickname and avatar URL in memory; updateCurrentUserInfo replaces both
 * together, and the getters return null until it has first been called.
 */
package com.solveno.doctor.ui.hx.utils;

/**
 * The signed-in IM user's own profile: the name and avatar that others see in the chat.
 */
public class UserProfileManager {

    private String currentUserNick;

    private String currentUserAvatar;

    public void updateCurrentUserInfo(String nickName, String avatarUrl) {
        currentUserNick = nickName;
        currentUserAvatar = avatarUrl;
    }

    public String getCurrentUserNick() {
        return currentUserNick;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }
}
