/*
 * Lets an EventNoticeActivity's finishEmptyRefresh be handed around as a Runnable; the instance is
 * fixed when create builds the task.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting finishEmptyRefresh of EventNoticeActivity.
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
		activity.finishEmptyRefresh();
	}
}
