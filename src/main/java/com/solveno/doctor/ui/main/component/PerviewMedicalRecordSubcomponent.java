/*
 * Dagger subcomponent, under ApplicationScope, that injects PerviewMedicalRecordActivity using
 * bindings from PerviewMedicalRecordModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.PerviewMedicalRecordActivity;
import com.solveno.doctor.ui.main.di.PerviewMedicalRecordModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = PerviewMedicalRecordModule.class)
public interface PerviewMedicalRecordSubcomponent {
    void inject(PerviewMedicalRecordActivity perviewMedicalRecordActivity);
}
