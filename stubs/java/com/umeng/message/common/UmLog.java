/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which needs its cloud: only the members the
 * app calls.
 */
package com.umeng.message.common;

/** The push SDK's log. */
public final class UmLog {
    private UmLog() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
