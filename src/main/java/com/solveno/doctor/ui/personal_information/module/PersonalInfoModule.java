/*
 * Dagger module that keeps the PersonalInfoView given by its creator and exposes it as an
 * ApplicationScope binding, so one subcomponent hands out that one view.
 */
package com.solveno.doctor.ui.personal_information.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalInfoModule {
    private PersonalInfoView model;

    public PersonalInfoModule(PersonalInfoView model) {
        this.model = model;
    }

    @ApplicationScope
    @Provides
    public PersonalInfoView provideModel() {
        return model;
    }
}
