/*
 * Dagger subcomponent, under ApplicationScope, that injects MainActivity from MainModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.MainActivity;
import com.solveno.doctor.ui.main.di.MainModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = MainModule.class)
public interface MainSubcomponent {

    void inject(MainActivity mainActivity);
}
