/*
 * Error handler for an RxJava stream. Each received value is cast to Throwable and handed to
 * FeedbackActivity.onUploadError.
 */
package com.solveno.doctor.ui.settings;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {
    private final FeedbackActivity activity;

    private ThrowableAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new ThrowableAction(activity);
    }

    @Override
    public void call(Object error) {
        activity.onUploadError((java.lang.Throwable) error);
    }
}
