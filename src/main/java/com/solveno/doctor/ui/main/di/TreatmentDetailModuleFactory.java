/*
 * Supplies the MedicalInfoView held by a TreatmentDetailModule to Dagger. get, the instance
 * provide and the static provide each forward to checkedProvide, which calls the module.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.MedicalInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatmentDetailModuleFactory implements Factory<MedicalInfoView> {

    private final TreatmentDetailModule module;

    public TreatmentDetailModuleFactory(TreatmentDetailModule module){
        this.module = module;
    }

    public MedicalInfoView provide(){
        return provide(module);
    }

    public static MedicalInfoView provide(TreatmentDetailModule module){
        return checkedProvide(module);
    }

    public static TreatmentDetailModuleFactory create(TreatmentDetailModule module){
        return new TreatmentDetailModuleFactory(module);
    }

    /**
     * A null MedicalInfoView from the module is rejected with NullPointerException carrying the
     * given message, so this path never yields null.
     */
    public static MedicalInfoView checkedProvide(TreatmentDetailModule module){
        return Preconditions.checkNotNull(module.provideMedicalInfoView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MedicalInfoView get() {
        return provide();
    }
}
