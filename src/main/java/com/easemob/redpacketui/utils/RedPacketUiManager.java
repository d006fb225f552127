/*
 * A single instance, created on first use, that keeps no state of its own: one method finishes a
 * screen and the other hands release on to the SDK's RequestManager.
 */
package com.easemob.redpacketui.utils;

import android.app.Activity;

import com.easemob.redpacketsdk.RequestManager;

/**
 * The red packet screens' side of the SDK: closing a screen once its work is done, and letting go
 * of the app's callbacks when the chat closes.
 */
public class RedPacketUiManager {

    private static RedPacketUiManager instance;

    public static synchronized RedPacketUiManager getInstance() {
        if (instance == null) {
            instance = new RedPacketUiManager();
        }
        return instance;
    }

    /** A packet that needed the Alipay authorization has been received: its screen is done. */
    public void handleAuthSuccess(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            activity.finish();
        }
    }

    public void release() {
        // Forwards to RequestManager's single instance; what that frees is up to the SDK.
        RequestManager.getInstance().release();
    }
}
