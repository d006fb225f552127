package com.solveno.doctor.ui.message_center;

/**
 * Captures a ConsultingInteractiveActivity$1 instance, not the activity.
 */
final class ConsultingOwnerTask implements Runnable {
	private final ConsultingInteractiveActivity$1 owner;

	private ConsultingOwnerTask(ConsultingInteractiveActivity$1 owner) {
		this.owner = owner;
	}

	public static Runnable create(ConsultingInteractiveActivity$1 owner) {
		return new ConsultingOwnerTask(owner);
	}

	@Override
	public void run() {
		// Passes the owner to access$2700 of that class.
		ConsultingInteractiveActivity$1.access$2700(owner);
	}
}
