/*
 * Sets RegisterActivity's presenter field directly from the given RegisterPresenter. The private
 * constructor means the class is never instantiated; only its static method is used.
 */
package com.solveno.doctor.ui.register;

import com.solveno.doctor.ui.login.presenter.RegisterPresenter;

/**
 * Dagger members injector that fills RegisterActivity's presenter field.
 */
public final class RegisterActivityMembersInjector {

    private RegisterActivityMembersInjector() {
    }

    public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
