/*
 * Keeps a process-wide list of activities behind one lazily created instance: push appends an
 * activity and remove drops it if present. The list is static, so every caller of getInstance
 * shares it, and the synchronized methods serialize access to it.
 */
package com.easemob.redpacketui;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

	private static final String TAG = ActivityStack.class.getSimpleName();

	private static ActivityStack instance = null;
	private static List<Activity> activities = new LinkedList<>();

	private ActivityStack() {
	}

	public synchronized static ActivityStack getInstance() {
		if (instance == null)
			instance = new ActivityStack();
		return instance;
	}

	public synchronized void push(Activity activity) {
		activities.add(activity);
	}

	public synchronized void remove(Activity activity) {
		if (activities.contains(activity))
			activities.remove(activity);
	}
}
