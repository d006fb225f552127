/*
 * Hands Dagger the UpdateView given to the constructor, so an UpdateModel built in this graph
 * reports to that view. The same instance is returned every time.
 */
package com.solveno.doctor.ui.update.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.update.view.UpdateView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the UpdateView handed in at construction.
 */
@Module
public class UpdateModule {

    private UpdateView view;

    public UpdateModule(UpdateView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public UpdateView provideUpdateView() {
        return view;
    }
}
