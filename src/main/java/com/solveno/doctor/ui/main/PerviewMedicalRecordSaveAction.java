/*
 * Adapts Action1 to PerviewMedicalRecordActivity.saveRecord on the activity given at creation.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PerviewMedicalRecordSaveAction implements Action1 {
    private final PerviewMedicalRecordActivity activity;

    private PerviewMedicalRecordSaveAction(PerviewMedicalRecordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PerviewMedicalRecordActivity activity) {
        return new PerviewMedicalRecordSaveAction(activity);
    }

    @Override
    public void call(Object object) {
        // Any non-null emission throws ClassCastException at the Void cast.
        activity.saveRecord((Void) object);
    }
}
