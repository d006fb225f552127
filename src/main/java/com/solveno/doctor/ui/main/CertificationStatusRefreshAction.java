/*
 * Adapts RxJava's Action1 to CertificationStatusActivity.refreshStatus, so a stream can trigger a
 * status refresh on the activity given at creation.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class CertificationStatusRefreshAction implements Action1 {
    private final CertificationStatusActivity activity;

    private CertificationStatusRefreshAction(CertificationStatusActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CertificationStatusActivity activity) {
        return new CertificationStatusRefreshAction(activity);
    }

    @Override
    public void call(Object object) {
        // Only null passes the Void cast, because Void has no instances.
        activity.refreshStatus((Void) object);
    }
}
