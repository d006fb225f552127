/*
 * Adapts FeedbackActivity to an RxJava Action1. Each value it receives is cast to Boolean and
 * handed to onPermissionResult.
 */
package com.solveno.doctor.ui.settings;

import rx.functions.Action1;

final class BooleanResultAction implements Action1 {
    private final FeedbackActivity activity;

    private BooleanResultAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new BooleanResultAction(activity);
    }

    @Override
    public void call(Object result) {
        // A value that is not a Boolean throws ClassCastException here.
        activity.onPermissionResult((java.lang.Boolean) result);
    }
}
