/*
 * Rx callback that forwards every after-text-change event to
 * PersonalInformationActivity.remarkTextChange without looking at it.
 */
package com.solveno.doctor.ui.personal_information;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class RemarkTextChangeAction implements Action1<TextViewAfterTextChangeEvent> {
    private final PersonalInformationActivity activity;

    private RemarkTextChangeAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static Action1<TextViewAfterTextChangeEvent> create(PersonalInformationActivity activity) {
        return new RemarkTextChangeAction(activity);
    }

    /**
     * Runs on whichever thread the subscription delivers events on, since this class does no
     * scheduling of its own.
     */
    @Override
    public void call(TextViewAfterTextChangeEvent event) {
        activity.remarkTextChange(event);
    }
}
