/*
 * Dagger module that keeps the TreatmentView passed to its constructor and returns it from
 * provideTreatmentView for injection.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.TreatmentView;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatmentModule {

    private TreatmentView view;

    public TreatmentModule(TreatmentView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public TreatmentView provideTreatmentView(){
        return view;
    }
}
