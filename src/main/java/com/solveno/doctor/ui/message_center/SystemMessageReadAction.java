/*
 * Stateless Action1 held as a single static instance; each value is cast to SystemMessageBean, so
 * any other type throws, and is then passed to a static activity method.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

import rx.functions.Action1;

/**
 * Same shape as SystemMessageDeleteAction but routes to hideDeleteView.
 */
final class SystemMessageReadAction implements Action1 {
	private static final SystemMessageReadAction INSTANCE = new SystemMessageReadAction();

	private SystemMessageReadAction() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object value) {
		SystemMessageActivity.hideDeleteView((SystemMessageBean) value);
	}
}
