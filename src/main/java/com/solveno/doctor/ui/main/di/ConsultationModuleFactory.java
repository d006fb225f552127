package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ConsultationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ConsultationView; get, provide and checkedProvide all end in the null check
 * below.
 */
public final class ConsultationModuleFactory implements Factory<ConsultationView> {

    private final ConsultationModule module;

    public ConsultationModuleFactory(ConsultationModule module){
        this.module = module;
    }

    public ConsultationView provide(){
        return provide(module);
    }

    public static ConsultationView provide(ConsultationModule module){
        return checkedProvide(module);
    }

    public static ConsultationModuleFactory create(ConsultationModule module){
        return new ConsultationModuleFactory(module);
    }

    public static ConsultationView checkedProvide(ConsultationModule module){
        // A null view throws NullPointerException here because the @Provides method is not
        // @Nullable.
        return Preconditions.checkNotNull(module.provideConsultationView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConsultationView get() {
        return provide();
    }
}
