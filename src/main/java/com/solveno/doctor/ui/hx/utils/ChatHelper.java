package com.solveno.doctor.ui.hx.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * The app's side of the IM: the IM user name in use, its profile, and logging out.
 */
public class ChatHelper {

    private static final ChatHelper INSTANCE = new ChatHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();

    private String currentUserName;

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** Logs the IM account out; the callback gets the result. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUserName = null;
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
