package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It casts each value to Boolean and passes both to
 * setAllSelected.
 */
final class ManagerBooleanAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerBooleanAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerBooleanAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.setAllSelected((Boolean) p1);
    }
}
