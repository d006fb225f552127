/*
 * Hands Dagger the PhoneVerifyView stored in a RegisterViewModule. get, provideView and the static
 * proxy all delegate down to provideNonNullView, so every lookup passes through a single null
 * check.
 */
package com.solveno.doctor.ui.login.module;

import com.solveno.doctor.ui.login.view.PhoneVerifyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory
        implements Factory<PhoneVerifyView> {
    private final RegisterViewModule module;

    @Override
    public PhoneVerifyView get() {
        return provideView();
    }

    public RegisterViewFactory(RegisterViewModule module) {
        this.module = module;
    }

    public PhoneVerifyView provideView() {
        return proxyProvideView(module);
    }

    public static PhoneVerifyView proxyProvideView(RegisterViewModule instance) {
        return provideNonNullView(instance);
    }

    public static RegisterViewFactory create(RegisterViewModule module) {
        return new RegisterViewFactory(module);
    }

    /**
     * Calls provideRegisterView on each lookup; Preconditions.checkNotNull throws
     * NullPointerException with the given message when the module holds a null view.
     */
    public static PhoneVerifyView provideNonNullView(RegisterViewModule instance) {
        return Preconditions.checkNotNull(instance.provideRegisterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
