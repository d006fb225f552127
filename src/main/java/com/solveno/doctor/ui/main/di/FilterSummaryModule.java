package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.FilterSummaryView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the FilterSummaryView passed to its constructor under ApplicationScope.
 */
@Module
public class FilterSummaryModule {

    private FilterSummaryView view;

    public FilterSummaryModule(FilterSummaryView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public FilterSummaryView provideFilterSummaryView(){
        // Same instance every call; null is caught by the factory.
        return view;
    }
}
