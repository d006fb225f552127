package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore, and it holds the activity until it has run.
 */
final class ConsultingClearTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingClearTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingClearTask(activity);
	}

	@Override
	public void run() {
		// Delegates directly, even after the activity has finished.
		activity.failLoadMore();
	}
}
