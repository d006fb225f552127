/*
 * Adapts Action1 to PerviewMedicalRecordActivity.submitRecord, so a signal stream can trigger
 * submission on the captured activity.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PerviewMedicalRecordSubmitAction implements Action1 {
    private final PerviewMedicalRecordActivity activity;

    private PerviewMedicalRecordSubmitAction(PerviewMedicalRecordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PerviewMedicalRecordActivity activity) {
        return new PerviewMedicalRecordSubmitAction(activity);
    }

    @Override
    public void call(Object object) {
        // The Void cast accepts only null and throws on anything else.
        activity.submitRecord((Void) object);
    }
}
