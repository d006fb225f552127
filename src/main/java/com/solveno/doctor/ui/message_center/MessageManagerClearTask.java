package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting access$5300 of MessageManagerActivity.
 */
final class MessageManagerClearTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerClearTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerClearTask(activity);
	}

	@Override
	public void run() {
		// Delegates even after the activity has finished.
		MessageManagerActivity.access$5300(activity);
	}
}
