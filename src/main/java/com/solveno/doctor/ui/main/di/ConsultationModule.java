package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ConsultationView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the ConsultationView passed to its constructor, scoped to
 * ApplicationScope.
 */
@Module
public class ConsultationModule {

    private ConsultationView view;

    public ConsultationModule(ConsultationView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ConsultationView provideConsultationView(){
        // Same instance every call; a null view is rejected by the factory, not here.
        return view;
    }
}
