/*
 * Wraps an UpdateModule as a Dagger Factory. Each get() asks the module for its view and throws
 * with the given message if the view is null. create is a static shorthand for the constructor.
 */
package com.solveno.doctor.ui.update.module;

import com.solveno.doctor.ui.update.view.UpdateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that resolves UpdateView from an UpdateModule on each get().
 */
public final class UpdateModuleFactory implements Factory<UpdateView> {
    private final UpdateModule module;

    public UpdateModuleFactory(UpdateModule module) {
        this.module = module;
    }

    @Override
    public UpdateView get() {
        return Preconditions.checkNotNull(module.provideUpdateView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UpdateModuleFactory create(UpdateModule module) {
        return new UpdateModuleFactory(module);
    }
}
