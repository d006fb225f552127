/*
 * Rx callback that calls PersonalInformationActivity.showModifyTip once for each emission.
 */
package com.solveno.doctor.ui.personal_information;

import rx.functions.Action1;

final class SubmitAction implements Action1<Void> {
    private final PersonalInformationActivity activity;

    private SubmitAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(PersonalInformationActivity activity) {
        return new SubmitAction(activity);
    }

    /**
     * A Void argument can only be null, so the activity receives null each time.
     */
    @Override
    public void call(Void ignored) {
        activity.showModifyTip(ignored);
    }
}
