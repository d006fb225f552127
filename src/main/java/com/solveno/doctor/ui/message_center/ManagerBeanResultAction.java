package com.solveno.doctor.ui.message_center;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It casts each value to BaseBean and passes both to
 * onDeleteResult.
 */
final class ManagerBeanResultAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerBeanResultAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerBeanResultAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.onDeleteResult((BaseBean) p1);
    }
}
