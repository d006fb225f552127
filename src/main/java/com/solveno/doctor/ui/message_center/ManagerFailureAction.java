package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It casts each value to Throwable and passes both to
 * onDeleteError.
 */
final class ManagerFailureAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerFailureAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerFailureAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.onDeleteError((Throwable) p1);
    }
}
