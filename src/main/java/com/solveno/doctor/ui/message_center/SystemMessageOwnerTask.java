package com.solveno.doctor.ui.message_center;

/**
 * Captures a SystemMessageActivity.RefreshListener instance, not the activity.
 */
final class SystemMessageOwnerTask implements Runnable {
	private final SystemMessageActivity.RefreshListener owner;

	private SystemMessageOwnerTask(SystemMessageActivity.RefreshListener owner) {
		this.owner = owner;
	}

	public static Runnable create(SystemMessageActivity.RefreshListener owner) {
		return new SystemMessageOwnerTask(owner);
	}

	@Override
	public void run() {
		// Calls resetLoadComplete on the owner.
		owner.resetLoadComplete();
	}
}
