/*
 * Dagger module that stores the MedicalInfoView passed to its constructor and provides it through
 * provideMedicalInfoView under @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.MedicalInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class TreatmentDetailModule {

    private MedicalInfoView view;

    public TreatmentDetailModule(MedicalInfoView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public MedicalInfoView provideMedicalInfoView(){
        return view;
    }
}
