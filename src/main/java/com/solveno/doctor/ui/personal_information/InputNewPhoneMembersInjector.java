/*
 * Dagger members injector for InputNewPhoneActivity: injectMembers asks the PhoneValidatePresenter
 * provider for a value and stores it in the activity's presenter field.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.ui.personal_information.presenter.PhoneValidatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputNewPhoneMembersInjector implements MembersInjector<InputNewPhoneActivity> {
    /**
     * Queried once per injectMembers call; whether that gives a new or a shared presenter depends
     * on the scope of the provider's binding.
     */
    private final Provider<PhoneValidatePresenter> presenterProvider;

    public InputNewPhoneMembersInjector(Provider<PhoneValidatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InputNewPhoneActivity> create(
            Provider<PhoneValidatePresenter> presenterProvider) {
        return new InputNewPhoneMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InputNewPhoneActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The assignment is direct, so the activity's presenter field must not be private. Callers can
     * also use this method to set a presenter without any provider.
     */
    public static void injectPresenter(
            InputNewPhoneActivity instance, PhoneValidatePresenter presenter) {
        instance.presenter = presenter;
    }
}
