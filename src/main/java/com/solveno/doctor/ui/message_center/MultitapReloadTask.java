/*
 * Binds one MultitapActivity to a Runnable; create fixes the instance, and every run makes the
 * same call on it, returning nothing.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Distinct from MultitapRefreshTask only by its target, finishEmptyRefresh.
 */
final class MultitapReloadTask implements Runnable {
	private final MultitapActivity activity;

	private MultitapReloadTask(MultitapActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MultitapActivity activity) {
		return new MultitapReloadTask(activity);
	}

	@Override
	public void run() {
		activity.finishEmptyRefresh();
	}
}
