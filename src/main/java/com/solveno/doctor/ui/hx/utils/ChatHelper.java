/*
 * One shared instance holds the IM session state that the chat screens read: the signed-in user
 * name, the profile manager and the robot accounts. logout clears the user name before asking the
 * IM client to log out, so the name is gone whatever result the callback later gets.
 */
package com.solveno.doctor.ui.hx.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solveno.doctor.ui.hx.domain.RobotUser;
import com.solveno.doctor.ui.hx.presenter.ChatPresenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's side of the IM: the IM user name in use, its profile, and logging out.
 */
public class ChatHelper {

    private static final ChatHelper INSTANCE = new ChatHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();

    /**
     * Concurrent so that different threads can fill and read it; getRobotUsers hands out this live
     * map, not a copy.
     */
    private final Map<String, RobotUser> robotUsers = new ConcurrentHashMap<>();

    private String currentUserName;

    ChatPresenter presenter;

    public static ChatHelper getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    /** The IM accounts that are robots, by user name; a chat with one marks its messages. */
    public Map<String, RobotUser> getRobotUsers() {
        return robotUsers;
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
