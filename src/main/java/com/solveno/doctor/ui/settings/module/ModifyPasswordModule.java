/*
 * Dagger module that binds the SettingsMessageView passed to its constructor as the value for that
 * type within @ApplicationScope, and holds no other state.
 */
package com.solveno.doctor.ui.settings.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.settings.view.SettingsMessageView;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyPasswordModule {

    private SettingsMessageView view;

    public ModifyPasswordModule(SettingsMessageView view){
        this.view = view;
    }

    @Provides @ApplicationScope
    public SettingsMessageView provideModifyPasswordView(){
        return view;
    }
}
