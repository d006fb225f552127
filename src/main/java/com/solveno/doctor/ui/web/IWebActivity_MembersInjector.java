/*
 * Assigns a supplied WebPresenter straight to IWebActivity's presenter field. The private
 * constructor means the class is only used through its static method.
 */
package com.solveno.doctor.ui.web;

import com.solveno.doctor.ui.web.presenter.WebPresenter;

/**
 * Dagger members injector that fills IWebActivity's presenter field.
 */
public final class IWebActivity_MembersInjector {

    private IWebActivity_MembersInjector() {
    }

    public static void setPresenter(IWebActivity instance, WebPresenter presenter) {
        instance.presenter = presenter;
    }
}
