package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Shared stateless action that hands each Void emission to the static onVoidResult.
 */
final class PerviewMedicalRecordVoidAction implements Action1 {
    private static final PerviewMedicalRecordVoidAction INSTANCE = new PerviewMedicalRecordVoidAction();

    private PerviewMedicalRecordVoidAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        PerviewMedicalRecordActivity.onVoidResult((Void) object);
    }
}
