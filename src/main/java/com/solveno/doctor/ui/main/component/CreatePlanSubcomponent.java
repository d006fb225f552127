/*
 * Dagger subcomponent, under ApplicationScope, that injects CreatePlanActivity using bindings from
 * CreatePlanModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.CreatePlanActivity;
import com.solveno.doctor.ui.main.di.CreatePlanModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = CreatePlanModule.class)
public interface CreatePlanSubcomponent {
    void inject(CreatePlanActivity createPlanActivity);
}
