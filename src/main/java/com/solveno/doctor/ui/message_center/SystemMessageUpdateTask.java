/*
 * Runnable bound to one SystemMessageActivity; each run forwards to it with no arguments, and any
 * exception thrown there propagates to whoever runs the task.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of SystemMessageActivity.
 */
final class SystemMessageUpdateTask implements Runnable {
	private final SystemMessageActivity activity;

	private SystemMessageUpdateTask(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SystemMessageActivity activity) {
		return new SystemMessageUpdateTask(activity);
	}

	@Override
	public void run() {
		activity.failLoadMore();
	}
}
