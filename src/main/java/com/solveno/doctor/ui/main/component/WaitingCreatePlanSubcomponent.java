/*
 * Dagger subcomponent, under ApplicationScope, that injects WaitingCreatePlanFragment using
 * bindings from WaitingCreatePlanModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.WaitingCreatePlanFragment;
import com.solveno.doctor.ui.main.di.WaitingCreatePlanModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = WaitingCreatePlanModule.class)
public interface WaitingCreatePlanSubcomponent {
    void inject(WaitingCreatePlanFragment waitingCreatePlanFragment);
}
