package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting access$3600 of EventNoticeActivity.
 */
final class EventNoticeLoadTask implements Runnable {
	private final EventNoticeActivity activity;

	private EventNoticeLoadTask(EventNoticeActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(EventNoticeActivity activity) {
		return new EventNoticeLoadTask(activity);
	}

	@Override
	public void run() {
		// Delegates with the activity as its only argument.
		EventNoticeActivity.access$3600(activity);
	}
}
