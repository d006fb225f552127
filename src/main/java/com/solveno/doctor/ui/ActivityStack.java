/*
 * A single shared instance keeps strong references to the activities. Each one must be removed
 * when it is destroyed, or it stays in memory and in the answers of isOpen.
 */
package com.solveno.doctor.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first: each one is added when it is created.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes the activity and forgets it. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /** Closes every open activity but the one given. */
    public void finishAllExcept(Activity keep) {
        // Loops over a copy because finishActivity removes from the list; looping over the list
        // itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                finishActivity(activity);
            }
        }
    }

    /** Whether an activity of the named class is open. */
    public boolean isOpen(String className) {
        for (Activity activity : activities) {
            // Compares full class names. An activity added twice is held twice, and remove takes
            // out only the first copy.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
