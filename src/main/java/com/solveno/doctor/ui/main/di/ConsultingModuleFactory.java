package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ConsultingInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ConsultingInfoView; get, provide and checkedProvide all end in the null check
 * below.
 */
public final class ConsultingModuleFactory implements Factory<ConsultingInfoView> {

    private final ConsultingModule module;

    public ConsultingModuleFactory(ConsultingModule module){
        this.module = module;
    }

    public ConsultingInfoView provide(){
        return provide(module);
    }

    public static ConsultingInfoView provide(ConsultingModule module){
        return checkedProvide(module);
    }

    public static ConsultingModuleFactory create(ConsultingModule module){
        return new ConsultingModuleFactory(module);
    }

    public static ConsultingInfoView checkedProvide(ConsultingModule module){
        // A null view throws NullPointerException here because the @Provides method is not
        // @Nullable.
        return Preconditions.checkNotNull(module.provideConsultingInfoView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConsultingInfoView get() {
        return provide();
    }
}
