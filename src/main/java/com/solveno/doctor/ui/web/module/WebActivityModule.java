/*
 * Holds the WebPageView given at construction and returns that same object to Dagger whenever a
 * WebPageView is needed in ApplicationScope.
 */
package com.solveno.doctor.ui.web.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.web.view.WebPageView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the WebPageView handed in at construction.
 */
@Module
public class WebActivityModule {

    private WebPageView view;

    public WebActivityModule(WebPageView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public WebPageView provideWebPageView() {
        // Returns the stored reference as it is, so a null view passed to the constructor reaches
        // the factory's null check.
        return view;
    }
}
