/*
 * Dagger module that stores a CaseView at construction and returns it from provideCaseView for
 * injection into the graph.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.CaseView;

import dagger.Module;
import dagger.Provides;

@Module
public class PerviewMedicalRecordModule {

    private CaseView view;

    public PerviewMedicalRecordModule(CaseView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public CaseView provideCaseView(){
        return view;
    }
}
