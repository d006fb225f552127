/*
 * Dagger module storing the ReportView passed at construction and returning it from
 * provideReportView, bound under @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ReportView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {

    private ReportView view;

    public ReportModule(ReportView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ReportView provideReportView(){
        return view;
    }
}
