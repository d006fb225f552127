/*
 * Dagger members injector for PersonalInformationActivity that fills its presenter field with a
 * PersonalInfoPresenter taken from the provider given at construction.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.ui.personal_information.presenter.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationMembersInjector implements MembersInjector<PersonalInformationActivity> {
    private final Provider<PersonalInfoPresenter> presenterProvider;

    public PersonalInformationMembersInjector(Provider<PersonalInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonalInformationActivity> create(
            Provider<PersonalInfoPresenter> presenterProvider) {
        return new PersonalInformationMembersInjector(presenterProvider);
    }

    /**
     * Each call asks the provider again, so injecting the same activity twice replaces its
     * presenter with whatever the provider returns the second time.
     */
    @Override
    public void injectMembers(PersonalInformationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A plain field write with no null check; for it to compile, the activity's presenter field
     * needs package or wider access.
     */
    public static void injectPresenter(
            PersonalInformationActivity instance, PersonalInfoPresenter presenter) {
        instance.presenter = presenter;
    }
}
