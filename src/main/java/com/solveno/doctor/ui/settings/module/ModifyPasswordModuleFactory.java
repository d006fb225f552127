/*
 * Factory that supplies the SettingsMessageView held by a ModifyPasswordModule. get, the instance
 * method and the static overload all go through checkedProvideModifyPasswordView, which asks the
 * module for its view and refuses a null one.
 */
package com.solveno.doctor.ui.settings.module;

import com.solveno.doctor.ui.settings.view.SettingsMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordModuleFactory implements Factory<SettingsMessageView> {

    private final ModifyPasswordModule module;

    public ModifyPasswordModuleFactory(ModifyPasswordModule module){
        this.module = module;
    }

    @Override
    public SettingsMessageView get() {
        return provideModifyPasswordView();
    }

    public SettingsMessageView provideModifyPasswordView(){
        return provideModifyPasswordView(module);
    }

    public static SettingsMessageView provideModifyPasswordView(ModifyPasswordModule module){
        return checkedProvideModifyPasswordView(module);
    }

    public static ModifyPasswordModuleFactory create(ModifyPasswordModule module){
        return new ModifyPasswordModuleFactory(module);
    }

    public static SettingsMessageView checkedProvideModifyPasswordView(ModifyPasswordModule module){
        // A null view makes Preconditions.checkNotNull throw NullPointerException with this
        // message, so a badly built module fails at the first lookup instead of deeper in the
        // screen.
        return Preconditions.checkNotNull(module.provideModifyPasswordView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
