/*
 * Dagger module that hands out the single PasswordView given to its constructor; every
 * provideLoginView call returns that same reference.
 */
package com.solveno.doctor.ui.login.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.login.view.PasswordView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginViewModule {

    private PasswordView view;

    public LoginViewModule(PasswordView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public PasswordView provideLoginView() {
        return view;
    }

}
