/*
 * Declares a Dagger subcomponent whose graph comes from RegisterViewModule. Calling inject fills a
 * RegisterActivity's injectable fields, such as its presenter, from that graph under the
 * application scope.
 */
package com.solveno.doctor.ui.register.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.login.module.RegisterViewModule;
import com.solveno.doctor.ui.register.RegisterActivity;

import dagger.Subcomponent;

/**
 * Subcomponent built on RegisterViewModule that injects the register screen.
 */
@ApplicationScope
@Subcomponent(
    modules = {
        RegisterViewModule.class
    }
)
public interface RegisterComponent {
  void inject(RegisterActivity activity);
}
