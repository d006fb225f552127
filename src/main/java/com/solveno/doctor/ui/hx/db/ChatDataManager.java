/*
 * Keeps each IM user's name and avatar in memory for the life of the process, keyed by user name,
 * in one shared instance.
 */
package com.solveno.doctor.ui.hx.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat data of the signed-in IM account on this device: the name and avatar the chat shows
 * for each IM user.
 */
public class ChatDataManager {

    private static final ChatDataManager INSTANCE = new ChatDataManager();

    /**
     * Each value is a two-element array, name first and avatar URL second. A repeated save
     * replaces the earlier entry. The concurrent map lets different threads save and read, and it
     * rejects a null user name.
     */
    private final Map<String, String[]> userInfos = new ConcurrentHashMap<>();

    public static ChatDataManager getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(String userName, String nickName, String avatarUrl) {
        userInfos.put(userName, new String[]{nickName, avatarUrl});
    }

    /** The name and avatar URL kept for the IM user, or null when none are kept. */
    public String[] getUserInfo(String userName) {
        return userName == null ? null : userInfos.get(userName);
    }

    /** Closes the account's data, so that the next account to log in starts with none. */
    public void closeDb() {
        userInfos.clear();
    }
}
