package com.solveno.doctor.ui.message_center;

/**
 * Its target is access$3700, which sits out of numeric order with the other Consulting tasks.
 */
final class ConsultingCloseTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingCloseTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingCloseTask(activity);
	}

	@Override
	public void run() {
		// Delegates with no checks on the activity's state.
		ConsultingInteractiveActivity.access$3700(activity);
	}
}
