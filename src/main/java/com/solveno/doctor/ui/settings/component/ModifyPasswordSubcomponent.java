/*
 * Dagger subcomponent in @ApplicationScope that draws on ModifyPasswordModule to fill the @Inject
 * members of the ModifyPasswordActivity given to inject.
 */
package com.solveno.doctor.ui.settings.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.settings.ModifyPasswordActivity;
import com.solveno.doctor.ui.settings.module.ModifyPasswordModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = ModifyPasswordModule.class)
public interface ModifyPasswordSubcomponent {

    void inject(ModifyPasswordActivity modifyPasswordActivity);
}
