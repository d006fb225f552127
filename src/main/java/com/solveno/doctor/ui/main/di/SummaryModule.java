/*
 * Dagger module that stores a SummaryView and returns that same reference from provideSummaryView
 * for injection.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.SummaryView;

import dagger.Module;
import dagger.Provides;

@Module
public class SummaryModule {

    private SummaryView view;

    public SummaryModule(SummaryView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public SummaryView provideSummaryView(){
        return view;
    }
}
