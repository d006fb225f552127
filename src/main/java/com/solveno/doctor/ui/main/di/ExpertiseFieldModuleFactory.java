package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ExpertiseFieldView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ExpertiseFieldView; every entry point goes through checkedProvide.
 */
public final class ExpertiseFieldModuleFactory implements Factory<ExpertiseFieldView> {

    private final ExpertiseFieldModule module;

    public ExpertiseFieldModuleFactory(ExpertiseFieldModule module){
        this.module = module;
    }

    public ExpertiseFieldView provide(){
        return provide(module);
    }

    public static ExpertiseFieldView provide(ExpertiseFieldModule module){
        return checkedProvide(module);
    }

    public static ExpertiseFieldModuleFactory create(ExpertiseFieldModule module){
        return new ExpertiseFieldModuleFactory(module);
    }

    public static ExpertiseFieldView checkedProvide(ExpertiseFieldModule module){
        return Preconditions.checkNotNull(module.provideExpertiseFieldView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExpertiseFieldView get() {
        return provide();
    }
}
