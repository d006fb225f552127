/*
 * Stateless Action1 kept as one shared instance; each emitted value is cast to SystemMessageBean
 * and handed to the static hideDeleteView, so no activity is needed.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

import rx.functions.Action1;

final class SystemMessageDeleteAction implements Action1 {
	private static final SystemMessageDeleteAction INSTANCE = new SystemMessageDeleteAction();

	private SystemMessageDeleteAction() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object value) {
		SystemMessageActivity.hideDeleteView((SystemMessageBean) value);
	}
}
