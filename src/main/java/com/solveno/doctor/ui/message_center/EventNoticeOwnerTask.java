package com.solveno.doctor.ui.message_center;

/**
 * Captures an EventNoticeActivity.RefreshListener instance, not the activity.
 */
final class EventNoticeOwnerTask implements Runnable {
	private final EventNoticeActivity.RefreshListener owner;

	private EventNoticeOwnerTask(EventNoticeActivity.RefreshListener owner) {
		this.owner = owner;
	}

	public static Runnable create(EventNoticeActivity.RefreshListener owner) {
		return new EventNoticeOwnerTask(owner);
	}

	@Override
	public void run() {
		// Calls resetLoadComplete on the owner.
		owner.resetLoadComplete();
	}
}
