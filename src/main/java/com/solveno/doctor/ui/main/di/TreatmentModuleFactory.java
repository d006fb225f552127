/*
 * Lets Dagger obtain the TreatmentView from a TreatmentModule. get and both provide overloads end
 * in checkedProvide.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.TreatmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TreatmentModuleFactory implements Factory<TreatmentView> {

    private final TreatmentModule module;

    public TreatmentModuleFactory(TreatmentModule module){
        this.module = module;
    }

    public TreatmentView provide(){
        return provide(module);
    }

    public static TreatmentView provide(TreatmentModule module){
        return checkedProvide(module);
    }

    public static TreatmentModuleFactory create(TreatmentModule module){
        return new TreatmentModuleFactory(module);
    }

    /**
     * Asks the module for its view and throws NullPointerException with the given message if the
     * result is null.
     */
    public static TreatmentView checkedProvide(TreatmentModule module){
        return Preconditions.checkNotNull(module.provideTreatmentView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TreatmentView get() {
        return provide();
    }
}
