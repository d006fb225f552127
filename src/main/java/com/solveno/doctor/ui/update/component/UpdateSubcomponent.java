/*
 * Declares a Dagger subcomponent built from UpdateModule. inject fills an UpdatePresenter's model,
 * whose UpdateView comes from the module under the application scope.
 */
package com.solveno.doctor.ui.update.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.update.UpdatePresenter;
import com.solveno.doctor.ui.update.module.UpdateModule;

import dagger.Subcomponent;

/**
 * Subcomponent built on UpdateModule that gives the update check its model.
 */
@ApplicationScope
@Subcomponent(modules = UpdateModule.class)
public interface UpdateSubcomponent {

    void inject(UpdatePresenter presenter);
}
