/*
 * Receives after-text-change events and forwards each one, cast to TextViewAfterTextChangeEvent,
 * to ModifyPasswordActivity's static access$3500 method together with the activity captured at
 * creation.
 */
package com.solveno.doctor.ui.settings;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class ConfirmPasswordChangeAction implements Action1 {
    private final ModifyPasswordActivity activity;

    private ConfirmPasswordChangeAction(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ModifyPasswordActivity activity) {
        return new ConfirmPasswordChangeAction(activity);
    }

    @Override
    public void call(Object event) {
        // Any other event type throws ClassCastException before the activity sees it.
        ModifyPasswordActivity.access$3500(activity, (TextViewAfterTextChangeEvent) event);
    }
}
