/*
 * RxJava Action1 for errors: each emitted value is cast to Throwable and passed to the activity's
 * handleError, the shape RxJava's subscribe takes for errors.
 */
package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

final class SystemMessageErrorAction implements Action1 {
	private final SystemMessageActivity activity;

	private SystemMessageErrorAction(SystemMessageActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(SystemMessageActivity activity) {
		return new SystemMessageErrorAction(activity);
	}

	@Override
	public void call(Object value) {
		activity.handleError((Throwable) value);
	}
}
