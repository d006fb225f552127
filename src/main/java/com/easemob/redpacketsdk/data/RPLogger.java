/*
 * Writes debug messages to the Android log when debugEnabled is set or the tag is loggable at
 * DEBUG; a tag longer than 20 characters is first cut to its first 19.
 */
package com.easemob.redpacketsdk.data;

import android.util.Log;

public class RPLogger {
    public static boolean debugEnabled = false;
    
    public static void logDebug(String tag, String message) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (debugEnabled || Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
