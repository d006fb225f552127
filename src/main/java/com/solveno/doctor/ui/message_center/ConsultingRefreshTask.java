/*
 * Wraps a ConsultingInteractiveActivity so its markLoadComplete can be passed wherever a Runnable
 * is accepted; the reference is final and set once by create.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable for markLoadComplete; it keeps the activity strongly
 * referenced.
 */
final class ConsultingRefreshTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingRefreshTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingRefreshTask(activity);
	}

	@Override
	public void run() {
		activity.markLoadComplete();
	}
}
