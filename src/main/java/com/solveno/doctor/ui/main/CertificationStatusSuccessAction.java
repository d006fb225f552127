/*
 * Adapts RxJava's Action1 to CertificationStatusActivity.handleSuccess, holding the activity given
 * at creation for as long as the action itself is referenced.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class CertificationStatusSuccessAction implements Action1 {
    private final CertificationStatusActivity activity;

    private CertificationStatusSuccessAction(CertificationStatusActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CertificationStatusActivity activity) {
        return new CertificationStatusSuccessAction(activity);
    }

    @Override
    public void call(Object object) {
        // Any non-null emission throws ClassCastException, because Void has no instances.
        activity.handleSuccess((Void) object);
    }
}
