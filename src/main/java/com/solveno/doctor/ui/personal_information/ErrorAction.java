/*
 * Rx error callback that routes each Throwable it receives to
 * PersonalInformationActivity.handleError.
 */
package com.solveno.doctor.ui.personal_information;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private final PersonalInformationActivity activity;

    private ErrorAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(PersonalInformationActivity activity) {
        return new ErrorAction(activity);
    }

    /**
     * Nothing is handled here; whether the error is shown, logged or dropped is up to handleError.
     */
    @Override
    public void call(Throwable throwable) {
        activity.handleError(throwable);
    }
}
