package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore, which can be scheduled on its own.
 */
final class MessageManagerSyncTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerSyncTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerSyncTask(activity);
	}

	@Override
	public void run() {
		// Runs on whatever thread posts it.
		activity.failLoadMore();
	}
}
