/*
 * Passes each BaseBean emitted to it on to PersonalInformationActivity.updateUserInfoSuccess, with
 * no filtering or conversion.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

final class BaseBeanAction implements Action1<BaseBean>
{
	/**
	 * This is a strong reference, so the activity stays reachable for as long as any subscription
	 * keeps this action.
	 */
	private final PersonalInformationActivity activity;

	private BaseBeanAction(PersonalInformationActivity activity)
	{
		this.activity = activity;
	}

	public static Action1<BaseBean> create(PersonalInformationActivity activity)
	{
		return new BaseBeanAction(activity);
	}

	@Override
	public void call(BaseBean bean)
	{
		activity.updateUserInfoSuccess(bean);
	}
}
