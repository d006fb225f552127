/*
 * RxJava Action1 that forwards each emitted value to the activity's onKeywordChanged.
 */
package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

final class ConsultingTextAction implements Action1 {
	private final ConsultingInteractiveActivity activity;

	private ConsultingTextAction(ConsultingInteractiveActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(ConsultingInteractiveActivity activity) {
		return new ConsultingTextAction(activity);
	}

	@Override
	public void call(Object value) {
		// The cast throws ClassCastException if the stream emits anything but a CharSequence; a
		// null value passes the cast unchanged.
		activity.onKeywordChanged((CharSequence) value);
	}
}
