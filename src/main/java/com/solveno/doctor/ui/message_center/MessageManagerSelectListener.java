/*
 * Android dialog click listener that passes the captured item list, the dialog and the clicked
 * index to the activity's onDeleteConfirmed.
 */
package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

import java.util.List;

final class MessageManagerSelectListener implements DialogInterface.OnClickListener {
	private final MessageManagerActivity activity;
	/**
	 * The raw List is held by reference, so any change made to it between create and the click is
	 * what onDeleteConfirmed sees.
	 */
	private final List items;

	private MessageManagerSelectListener(MessageManagerActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public static DialogInterface.OnClickListener create(MessageManagerActivity activity, List items) {
		return new MessageManagerSelectListener(activity, items);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onDeleteConfirmed(items, dialog, which);
	}
}
