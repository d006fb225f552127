/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls.
 */
package com.hyphenate.util;

import android.app.Activity;

/** Small helpers of the IM SDK. */
public final class EasyUtils {
    private EasyUtils() {
    }

    /** Whether the activity is the only one of its task (the task's root). */
    public static boolean isSingleActivity(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }
}
