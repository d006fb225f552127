package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.PlanDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PlanDetailView; every entry point goes through checkedProvide.
 */
public final class CreatePlanModuleFactory implements Factory<PlanDetailView> {

    private final CreatePlanModule module;

    public CreatePlanModuleFactory(CreatePlanModule module){
        this.module = module;
    }

    public PlanDetailView provide(){
        return provide(module);
    }

    public static PlanDetailView provide(CreatePlanModule module){
        return checkedProvide(module);
    }

    public static CreatePlanModuleFactory create(CreatePlanModule module){
        return new CreatePlanModuleFactory(module);
    }

    public static PlanDetailView checkedProvide(CreatePlanModule module){
        // A null view throws NullPointerException here since the provider is not @Nullable.
        return Preconditions.checkNotNull(module.provideCreatePlanView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PlanDetailView get() {
        return provide();
    }
}
