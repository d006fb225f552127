package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore, which can be scheduled on its own.
 */
final class ConsultingSyncTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingSyncTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingSyncTask(activity);
	}

	@Override
	public void run() {
		// The Runnable adds no threading or state checks of its own.
		activity.failLoadMore();
	}
}
