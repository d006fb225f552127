/*
 * RxJava Action1 that hands each emitted MessageManagerBean to the activity's deleteByType.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.MessageManagerBean;

import rx.functions.Action1;

final class MessageManagerBeanAction implements Action1 {
	private final MessageManagerActivity activity;

	private MessageManagerBeanAction(MessageManagerActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(MessageManagerActivity activity) {
		return new MessageManagerBeanAction(activity);
	}

	@Override
	public void call(Object value) {
		// A value of any other type fails here with ClassCastException before deleteByType is
		// reached.
		activity.deleteByType((MessageManagerBean) value);
	}
}
