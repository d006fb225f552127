/*
 * Declares the single injection entry point for IWebActivity. ApplicationScope on the subcomponent
 * matches the scoped WebPageView binding in WebActivityModule.
 */
package com.solveno.doctor.ui.web.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.web.IWebActivity;
import com.solveno.doctor.ui.web.module.WebActivityModule;

import dagger.Subcomponent;

/**
 * Subcomponent built on WebActivityModule that injects the web screen.
 */
@ApplicationScope
@Subcomponent(
    modules = {
        WebActivityModule.class
    }
)
public interface WebSubcomponent {
  void inject(IWebActivity activity);
}
