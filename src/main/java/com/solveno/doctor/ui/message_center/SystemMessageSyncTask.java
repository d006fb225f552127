package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore; it is independent of the other SystemMessage tasks.
 */
final class SystemMessageSyncTask implements Runnable {
	private final SystemMessageActivity activity;

	private SystemMessageSyncTask(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SystemMessageActivity activity) {
		return new SystemMessageSyncTask(activity);
	}

	@Override
	public void run() {
		// Whatever posts this Runnable decides which thread it runs on.
		activity.failLoadMore();
	}
}
