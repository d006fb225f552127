/*
 * Runnable bound at creation to one EventNoticeActivity; run forwards to it with no arguments, so
 * any exception from the activity reaches whoever runs the task.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of EventNoticeActivity.
 */
final class EventNoticeUpdateTask implements Runnable {
	private final EventNoticeActivity activity;

	private EventNoticeUpdateTask(EventNoticeActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(EventNoticeActivity activity) {
		return new EventNoticeUpdateTask(activity);
	}

	@Override
	public void run() {
		activity.failLoadMore();
	}
}
