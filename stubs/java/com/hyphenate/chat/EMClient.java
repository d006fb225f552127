/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate), which needs its cloud and device-only native
 * libraries: only the members the app calls. The IM accounts live in memory, in this class, as
 * the IM server would keep them; the backend stand-in creates them.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The IM client: logs one account in at a time against the in-memory account store. */
public class EMClient {
    /** Error code of a login with an unknown user name or a wrong password. */
    public static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient INSTANCE = new EMClient();
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;
    private volatile String accessToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Creates the account, or sets its new password when it exists (the IM server's side). */
    public void createAccount(String username, String password) {
        // An existing account's password is overwritten here, where the SDK's createAccount throws
        // HyphenateException.
        ACCOUNTS.put(username, password);
    }

    /** Logs in when the account exists with this password; the callback runs before it returns. */
    public void login(String username, String password, EMCallBack callback) {
        if (username != null && password != null && password.equals(ACCOUNTS.get(username))) {
            currentUser = username;
            accessToken = UUID.randomUUID().toString();
            callback.onSuccess();
        } else {
            callback.onError(USER_AUTHENTICATION_FAILED, "invalid user or password");
        }
    }

    /**
     * unbindToken is ignored and the logout is done at once, where the SDK unbinds the push token
     * and logs out in the background.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        accessToken = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /** The session token of the logged-in account, or null when logged out. */
    public String getAccessToken() {
        return accessToken;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
