/*
 * Lets Dagger obtain the MainView from a MainModule. get delegates through provide to
 * checkedProvide, which asks the module for the view and null-checks the answer.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModuleFactory implements Factory<MainView> {

    private final MainModule module;

    public MainModuleFactory(MainModule module){
        this.module = module;
    }

    public MainView provide(){
        return provide(module);
    }

    public static MainView provide(MainModule module){
        return checkedProvide(module);
    }

    /**
     * Wraps the module so it can be held and used as a Factory<MainView>.
     */
    public static MainModuleFactory create(MainModule module){
        return new MainModuleFactory(module);
    }

    public static MainView checkedProvide(MainModule module){
        return Preconditions.checkNotNull(module.provideMainView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MainView get() {
        return provide();
    }
}
