/*
 * Routes Void emissions to PerviewMedicalRecordActivity's static onEmptyTitleClick through the
 * eagerly built INSTANCE; since Action1 is raw, call casts to Void, and a non-null value of
 * another type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Shared stateless action that hands each Void emission to the static onEmptyTitleClick.
 */
final class PerviewMedicalRecordEmptyTitleAction implements Action1 {
    private static final PerviewMedicalRecordEmptyTitleAction INSTANCE = new PerviewMedicalRecordEmptyTitleAction();

    private PerviewMedicalRecordEmptyTitleAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        PerviewMedicalRecordActivity.onEmptyTitleClick((Void) object);
    }
}
