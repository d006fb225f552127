/*
 * Factory that supplies the SettingsPageView held by a SettingsModule. get, the instance method
 * and the static overload all route to checkedProvideSettingsView, which asks the module and
 * rejects null.
 */
package com.solveno.doctor.ui.settings.module;

import com.solveno.doctor.ui.settings.view.SettingsPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModuleFactory implements Factory<SettingsPageView> {
    private final SettingsModule module;

    public SettingsModuleFactory(SettingsModule module) {
        this.module = module;
    }

    @Override
    public SettingsPageView get() {
        return provideSettingsView();
    }

    public SettingsPageView provideSettingsView() {
        return provideSettingsView(module);
    }

    public static SettingsPageView provideSettingsView(SettingsModule instance) {
        return checkedProvideSettingsView(instance);
    }

    public static SettingsModuleFactory create(SettingsModule module) {
        return new SettingsModuleFactory(module);
    }

    public static SettingsPageView checkedProvideSettingsView(SettingsModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message, so a module
        // built with a null view fails at the first request.
        return Preconditions.checkNotNull(instance.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
