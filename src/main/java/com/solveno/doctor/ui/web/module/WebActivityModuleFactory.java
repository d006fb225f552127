/*
 * Adapts WebActivityModule to Dagger's Factory. Each get() calls the module's provider and rejects
 * a null result, so a module built with a null view fails on its first lookup instead of injecting
 * null.
 */
package com.solveno.doctor.ui.web.module;

import com.solveno.doctor.ui.web.view.WebPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that resolves WebPageView from a WebActivityModule on each get().
 */
public final class WebActivityModuleFactory implements Factory<WebPageView> {
    private final WebActivityModule module;

    public WebActivityModuleFactory(WebActivityModule module) {
        this.module = module;
    }

    @Override
    public WebPageView get() {
        // Throws a NullPointerException carrying this message when the module returns null.
        return Preconditions.checkNotNull(module.provideWebPageView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WebActivityModuleFactory create(WebActivityModule module) {
        return new WebActivityModuleFactory(module);
    }
}
