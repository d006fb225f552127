/*
 * Runnable bound to one MultitapActivity; each run calls markLoadComplete on that instance with no
 * arguments.
 */
package com.solveno.doctor.ui.message_center;

final class MultitapRefreshTask implements Runnable {
	private final MultitapActivity activity;

	private MultitapRefreshTask(MultitapActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MultitapActivity activity) {
		return new MultitapRefreshTask(activity);
	}

	@Override
	public void run() {
		activity.markLoadComplete();
	}
}
