package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.MyDoctorListView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the MyDoctorListView passed to its constructor under ApplicationScope.
 */
@Module
public class WaitingCreatePlanModule {

    private MyDoctorListView view;

    public WaitingCreatePlanModule(MyDoctorListView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public MyDoctorListView provideMyDoctorListView(){
        return view;
    }
}
