package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It forwards each Void value to onCancelClick.
 */
final class ManagerVoidAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerVoidAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerVoidAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.onCancelClick((Void) p1);
    }
}
