/*
 * Runnable bound to one MessageManagerActivity; run forwards a single no-argument call to it, so
 * running the task twice makes the call twice.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting failLoadMore of MessageManagerActivity.
 */
final class MessageManagerLoadTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerLoadTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerLoadTask(activity);
	}

	@Override
	public void run() {
		activity.failLoadMore();
	}
}
