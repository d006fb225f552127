/*
 * Forwards each TextViewAfterTextChangeEvent it receives to
 * PersonalInformationActivity.hospitalTextChange, unchanged.
 */
package com.solveno.doctor.ui.personal_information;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class HospitalTextChangeAction implements Action1<TextViewAfterTextChangeEvent> {
    private final PersonalInformationActivity activity;

    private HospitalTextChangeAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static Action1<TextViewAfterTextChangeEvent> create(PersonalInformationActivity activity) {
        return new HospitalTextChangeAction(activity);
    }

    /**
     * The event carries the edited view and its Editable; reading or changing that text is left to
     * the activity.
     */
    @Override
    public void call(TextViewAfterTextChangeEvent event) {
        activity.hospitalTextChange(event);
    }
}
