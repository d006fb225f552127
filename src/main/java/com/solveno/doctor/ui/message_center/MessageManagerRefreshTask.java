/*
 * Binds one MessageManagerActivity to a Runnable whose run calls finishEmptyRefresh on it; create
 * returns only the Runnable interface, hiding this class.
 */
package com.solveno.doctor.ui.message_center;

/**
 * Runnable targeting finishEmptyRefresh of MessageManagerActivity.
 */
final class MessageManagerRefreshTask implements Runnable {
	private final MessageManagerActivity activity;

	private MessageManagerRefreshTask(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(MessageManagerActivity activity) {
		return new MessageManagerRefreshTask(activity);
	}

	@Override
	public void run() {
		activity.finishEmptyRefresh();
	}
}
