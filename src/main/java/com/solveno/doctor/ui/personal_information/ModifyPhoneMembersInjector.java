/*
 * Injects a PhoneValidatePresenter into ModifyPhoneActivity for Dagger. It uses the same presenter
 * type as the new-phone screen but is a separate injector.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.ui.personal_information.presenter.PhoneValidatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneMembersInjector implements MembersInjector<ModifyPhoneActivity> {
    private final Provider<PhoneValidatePresenter> presenterProvider;

    public ModifyPhoneMembersInjector(Provider<PhoneValidatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyPhoneActivity> create(
            Provider<PhoneValidatePresenter> presenterProvider) {
        return new ModifyPhoneMembersInjector(presenterProvider);
    }

    /**
     * This must run before the activity uses presenter; until then the field holds its default of
     * null.
     */
    @Override
    public void injectMembers(ModifyPhoneActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the field can be set without building an injector; any instance is accepted,
     * including null, because nothing checks it.
     */
    public static void injectPresenter(
            ModifyPhoneActivity instance, PhoneValidatePresenter presenter) {
        instance.presenter = presenter;
    }
}
