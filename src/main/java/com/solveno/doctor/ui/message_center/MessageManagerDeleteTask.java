/*
 * Wraps one MessageManagerActivity so markLoadComplete can be passed as a Runnable; the final
 * field keeps that instance reachable as long as the task is.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting markLoadComplete of MessageManagerActivity.
 */
final class MessageManagerDeleteTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerDeleteTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerDeleteTask(activity);
	}

	@Override
	public void run() {
		activity.markLoadComplete();
	}
}
