/*
 * Dagger module that keeps the ScheduleView handed to its constructor and supplies it via
 * provideScheduleView.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ScheduleView;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleModule {

    private ScheduleView view;

    public ScheduleModule(ScheduleView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ScheduleView provideScheduleView(){
        return view;
    }
}
