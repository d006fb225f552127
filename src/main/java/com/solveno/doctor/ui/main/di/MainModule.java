/*
 * Dagger module exposing the MainView supplied at construction. provideMainView returns that
 * stored reference under @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.MainView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private MainView view;

    public MainModule(MainView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public MainView provideMainView(){
        return view;
    }
}
