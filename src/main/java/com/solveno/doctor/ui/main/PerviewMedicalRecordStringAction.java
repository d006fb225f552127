package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Forwards each emitted String to showLoading; any other emitted type fails the cast.
 */
final class PerviewMedicalRecordStringAction implements Action1 {
    private final PerviewMedicalRecordActivity activity;

    private PerviewMedicalRecordStringAction(PerviewMedicalRecordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PerviewMedicalRecordActivity activity) {
        return new PerviewMedicalRecordStringAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.showLoading((String) object);
    }
}
