/*
 * An Rx Action1 adapter that turns each emission into an onDeleteSelectedClick call on the
 * activity captured at creation. Because of the Void cast, a non-null value of any other type
 * throws ClassCastException instead of reaching the activity.
 */
package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It forwards each Void value to onDeleteSelectedClick.
 */
final class ManagerRefreshAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerRefreshAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerRefreshAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.onDeleteSelectedClick((Void) p1);
    }
}
