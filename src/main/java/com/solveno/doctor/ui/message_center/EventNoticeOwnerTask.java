package com.solveno.doctor.ui.message_center;

/**
 * Captures an EventNoticeActivity$1 instance, not the activity.
 */
final class EventNoticeOwnerTask implements Runnable {
	private final EventNoticeActivity$1 owner;

	private EventNoticeOwnerTask(EventNoticeActivity$1 owner) {
		this.owner = owner;
	}

	public static Runnable create(EventNoticeActivity$1 owner) {
		return new EventNoticeOwnerTask(owner);
	}

	@Override
	public void run() {
		// Forwards the owner to access$2700.
		EventNoticeActivity$1.access$2700(owner);
	}
}
