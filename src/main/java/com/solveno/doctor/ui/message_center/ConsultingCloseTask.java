/*
 * Binds one ConsultingInteractiveActivity to a Runnable, so each run forwards to that activity's
 * startRefresh with no arguments and returns nothing.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting startRefresh of ConsultingInteractiveActivity.
 */
final class ConsultingCloseTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingCloseTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns only the Runnable type, so callers never depend on this class directly.
	 */
	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingCloseTask(activity);
	}

	@Override
	public void run() {
		activity.startRefresh();
	}
}
