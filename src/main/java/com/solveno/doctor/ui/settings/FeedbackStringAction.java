package com.solveno.doctor.ui.settings;

import rx.functions.Action0;

/**
 * Passes the string it holds to FeedbackActivity.submitFeedback when the action runs, so the value
 * is fixed when the action is created.
 */
final class FeedbackStringAction implements Action0 {
    private final FeedbackActivity activity;
    private final String value;

    private FeedbackStringAction(FeedbackActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    public static Action0 create(FeedbackActivity activity, String value) {
        return new FeedbackStringAction(activity, value);
    }

    @Override
    public void call() {
        activity.submitFeedback(value);
    }
}
