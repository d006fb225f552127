package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ExpertiseFieldView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the ExpertiseFieldView passed to its constructor under ApplicationScope.
 */
@Module
public class ExpertiseFieldModule {

    private ExpertiseFieldView view;

    public ExpertiseFieldModule(ExpertiseFieldView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ExpertiseFieldView provideExpertiseFieldView(){
        return view;
    }
}
