/*
 * Binds one SystemMessageActivity to a Runnable; the private constructor leaves create as the only
 * way in, and the instance stays fixed for every run.
 */
package com.solveno.doctor.ui.message_center;

final class SystemMessageRefreshTask implements Runnable {
	private final SystemMessageActivity activity;

	private SystemMessageRefreshTask(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SystemMessageActivity activity) {
		return new SystemMessageRefreshTask(activity);
	}

	@Override
	public void run() {
		// Delegates to markLoadComplete with no extra arguments.
		activity.markLoadComplete();
	}
}
