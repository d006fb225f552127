package com.solveno.doctor.ui.message_center;

/**
 * Separate Runnable for finishEmptyRefresh, so it can be posted or removed on its own.
 */
final class SystemMessageLoadTask implements Runnable {
	private final SystemMessageActivity activity;

	private SystemMessageLoadTask(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(SystemMessageActivity activity) {
		return new SystemMessageLoadTask(activity);
	}

	@Override
	public void run() {
		// No state is checked before delegating.
		activity.finishEmptyRefresh();
	}
}
