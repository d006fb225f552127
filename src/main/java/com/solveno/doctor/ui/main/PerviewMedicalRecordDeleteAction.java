/*
 * Adapts Action1 to PerviewMedicalRecordActivity.deleteRecord for the activity captured at
 * creation.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class PerviewMedicalRecordDeleteAction implements Action1 {
    private final PerviewMedicalRecordActivity activity;

    private PerviewMedicalRecordDeleteAction(PerviewMedicalRecordActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PerviewMedicalRecordActivity activity) {
        return new PerviewMedicalRecordDeleteAction(activity);
    }

    @Override
    public void call(Object object) {
        // Only null passes the Void cast; any other emission throws.
        activity.deleteRecord((Void) object);
    }
}
