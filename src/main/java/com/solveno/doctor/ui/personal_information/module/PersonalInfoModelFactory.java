/*
 * Provider for the PersonalInfoView held by a PersonalInfoModule. get and the static provideModel
 * both route to proxyProvideModel, which asks the module for its view and rejects a null result.
 */
package com.solveno.doctor.ui.personal_information.module;

import com.solveno.doctor.ui.personal_information.view.PersonalInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModelFactory implements Factory<PersonalInfoView> {
    private final PersonalInfoModule module;

    public PersonalInfoModelFactory(PersonalInfoModule module) {
        this.module = module;
    }

    @Override
    public PersonalInfoView get() {
        return provideModel(module);
    }

    public static PersonalInfoView provideModel(PersonalInfoModule module) {
        return proxyProvideModel(module);
    }

    public static PersonalInfoModelFactory create(PersonalInfoModule module) {
        return new PersonalInfoModelFactory(module);
    }

    /**
     * Dagger's checkNotNull throws NullPointerException with this message if the module was built
     * with a null view. The failure then surfaces at injection rather than later inside the
     * presenter.
     */
    public static PersonalInfoView proxyProvideModel(PersonalInfoModule instance) {
        return Preconditions.checkNotNull(
                instance.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
