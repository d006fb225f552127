package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ConsultingInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the ConsultingInfoView passed to its constructor, scoped to
 * ApplicationScope.
 */
@Module
public class ConsultingModule {

    private ConsultingInfoView view;

    public ConsultingModule(ConsultingInfoView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ConsultingInfoView provideConsultingInfoView(){
        // Same instance every call; a null view is rejected by the factory, not here.
        return view;
    }
}
