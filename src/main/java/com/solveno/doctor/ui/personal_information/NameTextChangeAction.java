/*
 * Forwards each after-text-change event it receives to PersonalInformationActivity.nameTextChange,
 * holding the activity for as long as the action lives.
 */
package com.solveno.doctor.ui.personal_information;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class NameTextChangeAction implements Action1<TextViewAfterTextChangeEvent> {
    private final PersonalInformationActivity activity;

    private NameTextChangeAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static Action1<TextViewAfterTextChangeEvent> create(PersonalInformationActivity activity) {
        return new NameTextChangeAction(activity);
    }

    /**
     * Makes one call per event, in the order the stream emits them; no debounce or filtering
     * happens here.
     */
    @Override
    public void call(TextViewAfterTextChangeEvent event) {
        activity.nameTextChange(event);
    }
}
