/*
 * Stand-in for Umeng analytics' AnalyticsConfig (com.umeng.sdk:analytics), of which the app calls
 * getChannel only. The served SDK's classes fail bytecode verification under Robolectric, so this
 * small replacement reads the channel the same place an app declares it: the UMENG_CHANNEL
 * meta-data of the manifest.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {

    /** The app's distribution channel, or null when the manifest names none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? null : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
