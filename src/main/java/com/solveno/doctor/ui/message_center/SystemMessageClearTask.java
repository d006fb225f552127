/*
 * Wraps one SystemMessageActivity so failLoadMore can be passed as a Runnable; run takes no input
 * and forwards the call unchanged.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore, holding the activity strongly.
 */
final class SystemMessageClearTask implements Runnable {
	private final SystemMessageActivity activity;

	private SystemMessageClearTask(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SystemMessageActivity activity) {
		return new SystemMessageClearTask(activity);
	}

	@Override
	public void run() {
		activity.failLoadMore();
	}
}
