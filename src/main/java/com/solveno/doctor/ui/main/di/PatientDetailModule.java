/*
 * Dagger module carrying the PatientDetailView given to its constructor and offering it to the
 * graph through providePatientDetailView, scoped with @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.PatientDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class PatientDetailModule {

    private PatientDetailView view;

    public PatientDetailModule(PatientDetailView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public PatientDetailView providePatientDetailView(){
        return view;
    }
}
