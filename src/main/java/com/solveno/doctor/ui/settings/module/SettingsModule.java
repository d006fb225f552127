/*
 * Dagger module that binds the SettingsPageView given to its constructor, returning that same
 * stored object for every request for the type in @ApplicationScope.
 */
package com.solveno.doctor.ui.settings.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.settings.view.SettingsPageView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    private SettingsPageView view;

    public SettingsModule(SettingsPageView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public SettingsPageView provideSettingsView() {
        return view;
    }

}
