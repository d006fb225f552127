package com.solveno.doctor.ui.message_center;

import android.content.DialogInterface;

import com.solveno.doctor.common.data.http.bean.MultitapBean;

/**
 * Same shape as MultitapBeanClickListener, but it routes to onMultitapConfirmed, so the two listeners are
 * not interchangeable.
 */
final class MultitapItemClickListener implements DialogInterface.OnClickListener {
	private final MultitapActivity activity;
	private final MultitapBean bean;

	private MultitapItemClickListener(MultitapActivity activity, MultitapBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	public static DialogInterface.OnClickListener create(MultitapActivity activity, MultitapBean bean) {
		return new MultitapItemClickListener(activity, bean);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The 'which' value is the clicked item or button index supplied by the dialog.
		activity.onMultitapConfirmed(bean, dialog, which);
	}
}
