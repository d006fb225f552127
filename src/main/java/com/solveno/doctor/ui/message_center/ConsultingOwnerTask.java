package com.solveno.doctor.ui.message_center;

/**
 * Captures a ConsultingInteractiveActivity.RefreshListener instance, not the activity.
 */
final class ConsultingOwnerTask implements Runnable {
	private final ConsultingInteractiveActivity.RefreshListener owner;

	private ConsultingOwnerTask(ConsultingInteractiveActivity.RefreshListener owner) {
		this.owner = owner;
	}

	public static Runnable create(ConsultingInteractiveActivity.RefreshListener owner) {
		return new ConsultingOwnerTask(owner);
	}

	@Override
	public void run() {
		// Calls resetLoadComplete on the owner.
		owner.resetLoadComplete();
	}
}
