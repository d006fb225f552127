package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting access$3800 of EventNoticeActivity.
 */
final class EventNoticeClearTask implements Runnable {
	private final EventNoticeActivity activity;

	private EventNoticeClearTask(EventNoticeActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(EventNoticeActivity activity) {
		return new EventNoticeClearTask(activity);
	}

	@Override
	public void run() {
		// Delegates even after the activity has finished.
		EventNoticeActivity.access$3800(activity);
	}
}
