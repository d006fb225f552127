/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Reports what became of the notifications: the ids of the messages tapped and dismissed. */
public class UTrack {
    /** The alias calls' callback. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static UTrack instance;

    private final List<String> clicked = new CopyOnWriteArrayList<>();
    private final List<String> dismissed = new CopyOnWriteArrayList<>();
    private volatile boolean clearPrevMessage;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void setClearPrevMessage(boolean clearPrevMessage) {
        this.clearPrevMessage = clearPrevMessage;
    }

    public void trackMsgClick(UMessage msg) {
        // Only records the message id in memory, read back through getClicked; the SDK sends the
        // click report to Umeng's servers instead.
        clicked.add(msg.msg_id);
    }

    public void trackMsgDismissed(UMessage msg) {
        dismissed.add(msg.msg_id);
    }

    /** The ids of the messages reported tapped, oldest first. */
    public List<String> getClicked() {
        return clicked;
    }

    /** The ids of the messages reported dismissed, oldest first. */
    public List<String> getDismissed() {
        return dismissed;
    }
}
