package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

import com.solveno.doctor.common.data.http.bean.MultitapBean;

/**
 * Dialog click listener that binds one activity and one MultitapBean, so a dialog button can act
 * on the bean chosen when the dialog was built.
 */
final class MultitapBeanClickListener implements DialogInterface.OnClickListener {
	private final MultitapActivity activity;
	private final MultitapBean bean;

	private MultitapBeanClickListener(MultitapActivity activity, MultitapBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	public static DialogInterface.OnClickListener create(MultitapActivity activity, MultitapBean bean) {
		return new MultitapBeanClickListener(activity, bean);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The bean, dialog and pressed button index are passed through unchanged; all handling
		// happens in onMultitapConfirmed.
		activity.onMultitapConfirmed(bean, dialog, which);
	}
}
