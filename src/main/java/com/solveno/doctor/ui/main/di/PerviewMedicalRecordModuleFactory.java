/*
 * Dagger factory that resolves a CaseView from a PerviewMedicalRecordModule. get goes to the
 * instance provide, then the static provide, then checkedProvide, which calls provideCaseView.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.CaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerviewMedicalRecordModuleFactory implements Factory<CaseView> {

    private final PerviewMedicalRecordModule module;

    public PerviewMedicalRecordModuleFactory(PerviewMedicalRecordModule module){
        this.module = module;
    }

    public CaseView provide(){
        return provide(module);
    }

    public static CaseView provide(PerviewMedicalRecordModule module){
        return checkedProvide(module);
    }

    public static PerviewMedicalRecordModuleFactory create(PerviewMedicalRecordModule module){
        return new PerviewMedicalRecordModuleFactory(module);
    }

    /**
     * The module's result must not be null. A null CaseView makes this throw NullPointerException
     * carrying the given message.
     */
    public static CaseView checkedProvide(PerviewMedicalRecordModule module){
        return Preconditions.checkNotNull(module.provideCaseView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CaseView get() {
        return provide();
    }
}
