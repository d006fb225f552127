/*
 * Dagger members injector that fills FillInfoFragment's presenter field: injectMembers asks the
 * held Provider for a CertificationPresenter on every call and writes it through injectPresenter.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.ui.main.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillInfoFragment_MembersInjector
        implements MembersInjector<FillInfoFragment> {
    private final Provider<CertificationPresenter> presenterProvider;

    public FillInfoFragment_MembersInjector(Provider<CertificationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FillInfoFragment> create(Provider<CertificationPresenter> presenterProvider) {
        return new FillInfoFragment_MembersInjector(
                presenterProvider);
    }

    @Override
    public void injectMembers(FillInfoFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so the field cannot be private; it can also
     * be called on its own to set a presenter without going through a provider.
     */
    public static void injectPresenter(FillInfoFragment instance
            , CertificationPresenter presenter) {
        instance.presenter = presenter;
    }

}
