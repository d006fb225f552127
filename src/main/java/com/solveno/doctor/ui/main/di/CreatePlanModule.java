package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.PlanDetailView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the PlanDetailView passed to its constructor under ApplicationScope.
 */
@Module
public class CreatePlanModule {

    private PlanDetailView view;

    public CreatePlanModule(PlanDetailView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public PlanDetailView provideCreatePlanView(){
        // Same instance every call; null is caught by the factory.
        return view;
    }
}
