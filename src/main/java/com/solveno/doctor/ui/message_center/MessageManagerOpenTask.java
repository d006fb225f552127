/*
 * Turns MessageManagerActivity's resetLoadComplete into a Runnable; the activity is fixed by
 * create, and run adds no checks of its own.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting resetLoadComplete, holding the activity strongly.
 */
final class MessageManagerOpenTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerOpenTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerOpenTask(activity);
	}

	@Override
	public void run() {
		activity.resetLoadComplete();
	}
}
