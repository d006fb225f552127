/*
 * Binds one ConsultingInteractiveActivity to a Runnable; every run calls the same method on that
 * same instance, so running it twice calls finishEmptyRefresh twice.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting finishEmptyRefresh of ConsultingInteractiveActivity.
 */
final class ConsultingLoadTask implements Runnable {
	private final ConsultingInteractiveActivity activity;

	private ConsultingLoadTask(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(ConsultingInteractiveActivity activity) {
		return new ConsultingLoadTask(activity);
	}

	@Override
	public void run() {
		activity.finishEmptyRefresh();
	}
}
