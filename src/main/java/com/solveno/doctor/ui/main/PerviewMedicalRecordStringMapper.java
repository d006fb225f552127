/*
 * Stateless Func1 kept as one shared instance; it casts each input to String and returns the
 * result of the static PerviewMedicalRecordActivity.mapRecordString.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Func1;

final class PerviewMedicalRecordStringMapper implements Func1 {
    private static final PerviewMedicalRecordStringMapper INSTANCE = new PerviewMedicalRecordStringMapper();

    private PerviewMedicalRecordStringMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return PerviewMedicalRecordActivity.mapRecordString((String) object);
    }
}
