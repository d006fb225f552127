/*
 * Binds one MessageManagerActivity to a Runnable; each run repeats the same no-argument call on
 * that instance and returns nothing.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of MessageManagerActivity.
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
		activity.failLoadMore();
	}
}
