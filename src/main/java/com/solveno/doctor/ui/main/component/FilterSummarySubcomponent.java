/*
 * Dagger subcomponent, under ApplicationScope, that injects FilterSummaryActivity using bindings
 * from FilterSummaryModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.FilterSummaryActivity;
import com.solveno.doctor.ui.main.di.FilterSummaryModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = FilterSummaryModule.class)
public interface FilterSummarySubcomponent {
    void inject(FilterSummaryActivity filterSummaryActivity);
}
