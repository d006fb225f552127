/*
 * Provides the PatientDetailView held by a PatientDetailModule. The instance get and provide and
 * the static provide all funnel into checkedProvide, so only one place calls the module.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.PatientDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientDetailModuleFactory implements Factory<PatientDetailView> {

    private final PatientDetailModule module;

    public PatientDetailModuleFactory(PatientDetailModule module){
        this.module = module;
    }

    public PatientDetailView provide(){
        return provide(module);
    }

    public static PatientDetailView provide(PatientDetailModule module){
        return checkedProvide(module);
    }

    public static PatientDetailModuleFactory create(PatientDetailModule module){
        return new PatientDetailModuleFactory(module);
    }

    /**
     * Fails with NullPointerException and the given message if the module hands back null, so a
     * missing view surfaces at injection time.
     */
    public static PatientDetailView checkedProvide(PatientDetailModule module){
        return Preconditions.checkNotNull(module.providePatientDetailView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PatientDetailView get() {
        return provide();
    }
}
