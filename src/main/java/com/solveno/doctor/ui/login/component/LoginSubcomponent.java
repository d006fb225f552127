/*
 * Dagger subcomponent built from LoginViewModule whose one inject method fills LoginActivity's
 * injected fields, such as its LoginPresenter.
 */
package com.solveno.doctor.ui.login.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.login.LoginActivity;
import com.solveno.doctor.ui.login.module.LoginViewModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(
    modules = {
        LoginViewModule.class
    }
)
public interface LoginSubcomponent {
  void inject(LoginActivity activity);
}
