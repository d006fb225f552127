/*
 * RxJava Action0, the no-argument callback form, bound to one MessageManagerActivity; because it
 * takes no value it can serve as an onCompleted callback.
 */
package com.solveno.doctor.ui.message_center;

import rx.functions.Action0;

final class MessageManagerCompleteAction implements Action0 {
	private final MessageManagerActivity activity;

	private MessageManagerCompleteAction(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Action0 create(MessageManagerActivity activity) {
		return new MessageManagerCompleteAction(activity);
	}

	@Override
	public void call() {
		// Delegates to onDeleteCompleted with only the activity.
		activity.onDeleteCompleted();
	}
}
