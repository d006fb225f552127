/*
 * Supplies a PrescriptionView to Dagger from a PrescriptionModule. get and both provide overloads
 * all reach checkedProvide, which calls the module's provider.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.PrescriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrescriptionModuleFactory implements Factory<PrescriptionView> {

    private final PrescriptionModule module;

    public PrescriptionModuleFactory(PrescriptionModule module){
        this.module = module;
    }

    public PrescriptionView provide(){
        return provide(module);
    }

    public static PrescriptionView provide(PrescriptionModule module){
        return checkedProvide(module);
    }

    public static PrescriptionModuleFactory create(PrescriptionModule module){
        return new PrescriptionModuleFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when providePrescriptionView returns
     * null, for example when the module received a null view.
     */
    public static PrescriptionView checkedProvide(PrescriptionModule module){
        return Preconditions.checkNotNull(module.providePrescriptionView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PrescriptionView get() {
        return provide();
    }
}
