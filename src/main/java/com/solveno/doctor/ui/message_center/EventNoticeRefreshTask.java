/*
 * Wraps one EventNoticeActivity as a Runnable whose run calls markLoadComplete on it; create is
 * the only way to build one, since the constructor is private.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable for markLoadComplete, holding the activity strongly.
 */
final class EventNoticeRefreshTask implements Runnable {
	private final EventNoticeActivity activity;

	private EventNoticeRefreshTask(EventNoticeActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(EventNoticeActivity activity) {
		return new EventNoticeRefreshTask(activity);
	}

	@Override
	public void run() {
		activity.markLoadComplete();
	}
}
