/*
 * Dagger subcomponent, under ApplicationScope, that injects TreatmentPatientDetailActivity using
 * bindings from TreatmentDetailModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.TreatmentPatientDetailActivity;
import com.solveno.doctor.ui.main.di.TreatmentDetailModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = TreatmentDetailModule.class)
public interface TreatmentPatientDetailSubcomponent {
    void inject(TreatmentPatientDetailActivity treatmentPatientDetailActivity);
}
