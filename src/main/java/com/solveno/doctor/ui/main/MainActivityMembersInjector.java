/*
 * Dagger members injector for MainActivity: injectMembers pulls a UserPresenter from the provider
 * and passes it to injectPresenter, which assigns the activity's presenter field.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UserPresenter> presenterProvider;

    public MainActivityMembersInjector(Provider<UserPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<UserPresenter> presenterProvider) {
        return new MainActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // get() is called once per injection; presenter sharing follows the provider's binding.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point for setting the presenter without a provider; requires a package-visible
     * field.
     */
    public static void injectPresenter(MainActivity instance, UserPresenter presenter) {
        instance.presenter = presenter;
    }
}
