/*
 * Dagger module that wraps a PhoneView given at construction and provides it, under
 * ApplicationScope, to the PhoneSubcomponent.
 */
package com.solveno.doctor.ui.personal_information.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.personal_information.view.PhoneView;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneModule {
    private PhoneView model;

    public PhoneModule(PhoneView model) {
        this.model = model;
    }

    @ApplicationScope
    @Provides
    public PhoneView provideModel() {
        return model;
    }
}
