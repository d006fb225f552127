/*
 * Answers yes-or-no questions using system services, the app's own ActivityStack and a
 * phone-number pattern. Each method returns false instead of failing when a service or list is
 * missing.
 */
package com.solveno.doctor.common.util;

import android.app.ActivityManager;
import android.content.Context;

import com.solveno.doctor.ui.ActivityStack;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Questions about the app's state and about input.
 */
public final class AppUtils {

    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private AppUtils() {
    }

    /** Whether the app's process is the one the user sees. */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process named after the package, which is the app's main process, and
            // stops at the first match.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Whether an activity of the named class is open in the app. */
    public static boolean isActivityOpen(Context context, String className) {
        // The answer comes from ActivityStack, so only activities registered there count.
        // className must be the full name as getClass().getName() gives it.
        return ActivityStack.getInstance().isOpen(className);
    }

    /** Whether the text is a mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String text) {
        // Null gives false; an 11-digit number starting with 13 passes, while one starting with 12
        // or one with 10 digits fails.
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }
}
