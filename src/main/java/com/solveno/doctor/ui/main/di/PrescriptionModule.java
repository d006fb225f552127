/*
 * Dagger module that keeps the PrescriptionView passed in and hands that same reference out from
 * providePrescriptionView under @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.PrescriptionView;

import dagger.Module;
import dagger.Provides;

@Module
public class PrescriptionModule {

    private PrescriptionView view;

    public PrescriptionModule(PrescriptionView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public PrescriptionView providePrescriptionView(){
        return view;
    }
}
