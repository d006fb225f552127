/*
 * Forwards each click emission to ModifyPasswordActivity.onSubmitClick, cast to Void. The value
 * carries no data, since a Void reference can only be null.
 */
package com.solveno.doctor.ui.settings;

import rx.functions.Action1;

final class SubmitClickAction implements Action1 {
    private final ModifyPasswordActivity activity;

    private SubmitClickAction(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ModifyPasswordActivity activity) {
        return new SubmitClickAction(activity);
    }

    @Override
    public void call(Object ignored) {
        activity.onSubmitClick((java.lang.Void) ignored);
    }
}
