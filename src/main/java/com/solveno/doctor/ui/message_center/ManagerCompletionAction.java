/*
 * An Rx Action1 adapter that turns each emission into an onSettingsClick call on the activity
 * captured at creation. Because of the Void cast, a non-null value of any other type throws
 * ClassCastException instead of reaching the activity.
 */
package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * Bound to one MessageManagerActivity. It forwards each Void value to onSettingsClick.
 */
final class ManagerCompletionAction implements Action1 {
    private final MessageManagerActivity activity;

    private ManagerCompletionAction(MessageManagerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MessageManagerActivity activity) {
        return new ManagerCompletionAction(activity);
    }

    @Override public void call(Object p1) {
        this.activity.onSettingsClick((Void) p1);
    }
}
