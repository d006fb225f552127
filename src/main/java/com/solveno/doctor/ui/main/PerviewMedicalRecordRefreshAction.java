/*
 * Adapts Action1 to PerviewMedicalRecordActivity.refreshRecord, so each signal refreshes the
 * captured activity.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PerviewMedicalRecordRefreshAction implements Action1 {
    private final PerviewMedicalRecordActivity activity;

    private PerviewMedicalRecordRefreshAction(PerviewMedicalRecordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PerviewMedicalRecordActivity activity) {
        return new PerviewMedicalRecordRefreshAction(activity);
    }

    @Override
    public void call(Object object) {
        // Void has no instances, so only null emissions are accepted.
        activity.refreshRecord((Void) object);
    }
}
