package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.FilterSummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FilterSummaryView; every entry point goes through checkedProvide.
 */
public final class FilterSummaryModuleFactory implements Factory<FilterSummaryView> {

    private final FilterSummaryModule module;

    public FilterSummaryModuleFactory(FilterSummaryModule module){
        this.module = module;
    }

    public FilterSummaryView provide(){
        return provide(module);
    }

    public static FilterSummaryView provide(FilterSummaryModule module){
        return checkedProvide(module);
    }

    public static FilterSummaryModuleFactory create(FilterSummaryModule module){
        return new FilterSummaryModuleFactory(module);
    }

    public static FilterSummaryView checkedProvide(FilterSummaryModule module){
        // A null view throws NullPointerException here since the provider is not @Nullable.
        return Preconditions.checkNotNull(module.provideFilterSummaryView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilterSummaryView get() {
        return provide();
    }
}
