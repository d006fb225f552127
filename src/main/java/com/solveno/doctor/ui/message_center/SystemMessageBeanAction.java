/*
 * RxJava Action1 that pairs a SystemMessageBean captured at creation with each emitted value,
 * passing both to onDeleteResult.
 */
package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.solveno.doctor.common.data.http.bean.SystemMessageBean;

import rx.functions.Action1;

final class SystemMessageBeanAction implements Action1 {
	private final SystemMessageActivity activity;
	private final SystemMessageBean bean;

	private SystemMessageBeanAction(SystemMessageActivity activity, SystemMessageBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	public static Action1 create(SystemMessageActivity activity, SystemMessageBean bean) {
		return new SystemMessageBeanAction(activity, bean);
	}

	@Override
	public void call(Object value) {
		// The captured bean goes first, then the emitted value cast to BaseBean; any other type
		// throws ClassCastException.
		activity.onDeleteResult(bean, (BaseBean) value);
	}
}
