/*
 * Dagger subcomponent, under ApplicationScope, that injects ExpertiseFieldActivity using bindings
 * from ExpertiseFieldModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.ExpertiseFieldActivity;
import com.solveno.doctor.ui.main.di.ExpertiseFieldModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = ExpertiseFieldModule.class)
public interface ExpertiseFieldSubcomponent {
    void inject(ExpertiseFieldActivity expertiseFieldActivity);
}
