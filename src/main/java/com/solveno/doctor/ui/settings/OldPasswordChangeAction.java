/*
 * Receives after-text-change events and forwards each one, cast to TextViewAfterTextChangeEvent,
 * to ModifyPasswordActivity's static access$3300 method along with the activity captured at
 * creation.
 */
package com.solveno.doctor.ui.settings;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class OldPasswordChangeAction implements Action1 {
    private final ModifyPasswordActivity activity;

    private OldPasswordChangeAction(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ModifyPasswordActivity activity) {
        return new OldPasswordChangeAction(activity);
    }

    @Override
    public void call(Object event) {
        // An event of any other type throws ClassCastException here.
        ModifyPasswordActivity.access$3300(activity, (TextViewAfterTextChangeEvent) event);
    }
}
