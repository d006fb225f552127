/*
 * Runnable bound to one ConsultingInteractiveActivity; run takes no input and forwards straight to
 * the activity, so its effect depends wholly on that activity's state when it runs.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of ConsultingInteractiveActivity.
 */
final class ConsultingUpdateTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingUpdateTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingUpdateTask(activity);
	}

	@Override
	public void run() {
		activity.failLoadMore();
	}
}
