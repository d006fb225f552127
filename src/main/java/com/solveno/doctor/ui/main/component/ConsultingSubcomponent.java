/*
 * Dagger subcomponent, under ApplicationScope, that injects ConsultingActivity using bindings from
 * ConsultingModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.ConsultingActivity;
import com.solveno.doctor.ui.main.di.ConsultingModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = ConsultingModule.class)
public interface ConsultingSubcomponent {
    void inject(ConsultingActivity consultingActivity);
}
