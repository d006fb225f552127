/*
 * Debounces taps with a single clock shared by the whole app; the method is synchronized because
 * that clock is static.
 */
package com.easemob.redpacketui.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes within half a second of the first.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the very first tap is never counted as fast.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        if (!fast) {
            // Only an accepted tap moves the clock: accepted at 1000, a tap at 1300 is dropped and
            // one at 1500 is accepted.
            lastClickTime = now;
        }
        return fast;
    }
}
