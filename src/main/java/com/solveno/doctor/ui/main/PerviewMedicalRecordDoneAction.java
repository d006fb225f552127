package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Shared stateless action that hands each Void emission to the static onDoneResult.
 */
final class PerviewMedicalRecordDoneAction implements Action1 {
    private static final PerviewMedicalRecordDoneAction INSTANCE = new PerviewMedicalRecordDoneAction();

    private PerviewMedicalRecordDoneAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        PerviewMedicalRecordActivity.onDoneResult((Void) object);
    }
}
