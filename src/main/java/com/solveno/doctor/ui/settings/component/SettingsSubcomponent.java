/*
 * Dagger subcomponent in @ApplicationScope that uses SettingsModule to fill the @Inject members of
 * the SettingsActivity given to inject.
 */
package com.solveno.doctor.ui.settings.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.settings.SettingsActivity;
import com.solveno.doctor.ui.settings.module.SettingsModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = SettingsModule.class)
public interface SettingsSubcomponent {
    void inject(SettingsActivity settingsActivity);
}
