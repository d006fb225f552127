package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting access$3700, which can be scheduled on its own.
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
		EventNoticeActivity.access$3700(activity);
	}
}
