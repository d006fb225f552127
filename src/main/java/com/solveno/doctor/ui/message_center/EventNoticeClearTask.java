/*
 * Binds one EventNoticeActivity to a Runnable; each run makes the same no-argument call on that
 * instance, and nothing is returned or caught here.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of EventNoticeActivity.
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
		activity.failLoadMore();
	}
}
