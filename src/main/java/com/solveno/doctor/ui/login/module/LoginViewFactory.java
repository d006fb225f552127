/*
 * Hands Dagger the PasswordView stored in a LoginViewModule. get, provideView and the static proxy
 * all delegate down to provideNonNullView, so every lookup goes through one null check.
 */
package com.solveno.doctor.ui.login.module;

import com.solveno.doctor.ui.login.view.PasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory
        implements Factory<PasswordView> {
    private final LoginViewModule module;

    @Override
    public PasswordView get() {
        return provideView();
    }

    public LoginViewFactory(LoginViewModule module) {
        this.module = module;
    }

    public PasswordView provideView() {
        return proxyProvideView(module);
    }

    public static PasswordView proxyProvideView(LoginViewModule instance) {
        return provideNonNullView(instance);
    }

    public static LoginViewFactory create(LoginViewModule module) {
        return new LoginViewFactory(module);
    }

    /**
     * Asks the module on each call; Preconditions.checkNotNull throws NullPointerException with
     * this message if the module was built with a null view.
     */
    public static PasswordView provideNonNullView(LoginViewModule instance) {
        return Preconditions.checkNotNull(instance.provideLoginView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
