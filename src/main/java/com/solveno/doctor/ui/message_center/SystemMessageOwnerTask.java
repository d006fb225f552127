package com.solveno.doctor.ui.message_center;

/**
 * Captures a SystemMessageActivity$1 instance, not the activity.
 */
final class SystemMessageOwnerTask implements Runnable {
	private final SystemMessageActivity$1 owner;

	private SystemMessageOwnerTask(SystemMessageActivity$1 owner) {
		this.owner = owner;
	}

	public static Runnable create(SystemMessageActivity$1 owner) {
		return new SystemMessageOwnerTask(owner);
	}

	@Override
	public void run() {
		// Forwards the owner to access$2700 on SystemMessageActivity$1.
		SystemMessageActivity$1.access$2700(owner);
	}
}
