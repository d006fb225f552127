/*
 * Routes Void emissions to PerviewMedicalRecordActivity's static onEmptyIconClick through one
 * shared INSTANCE. Action1 is raw here, so call casts each emission to Void, and a non-null value
 * of any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Shared stateless action that hands each Void emission to the static onEmptyIconClick.
 */
final class PerviewMedicalRecordEmptyIconAction implements Action1 {
    private static final PerviewMedicalRecordEmptyIconAction INSTANCE = new PerviewMedicalRecordEmptyIconAction();

    private PerviewMedicalRecordEmptyIconAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        PerviewMedicalRecordActivity.onEmptyIconClick((Void) object);
    }
}
