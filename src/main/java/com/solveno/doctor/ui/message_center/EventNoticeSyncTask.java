package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore, which can be scheduled on its own.
 */
final class EventNoticeSyncTask implements Runnable {
	private final EventNoticeActivity activity;

	private EventNoticeSyncTask(EventNoticeActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(EventNoticeActivity activity) {
		return new EventNoticeSyncTask(activity);
	}

	@Override
	public void run() {
		// This class adds no threading of its own.
		activity.failLoadMore();
	}
}
