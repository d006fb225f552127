/*
 * Adapts an RxJava Action1 callback to the static CertificationStatusActivity.call, passing along
 * the activity given to create; each emitted value is cast to Void, so only null gets through the
 * cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class CertificationStatusCallAction
        implements Action1 {
    private final CertificationStatusActivity activity;

    private CertificationStatusCallAction(CertificationStatusActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CertificationStatusActivity activity) {
        return new CertificationStatusCallAction(
                activity);
    }

    @Override
    public void call(Object object) {
        CertificationStatusActivity.call(activity, (Void) object);
    }
}
