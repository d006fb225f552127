/*
 * Provider for the PhoneView held by a PhoneModule. get and provideModel both delegate to
 * proxyProvideModel, which reads the module's view.
 */
package com.solveno.doctor.ui.personal_information.module;

import com.solveno.doctor.ui.personal_information.view.PhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneModelFactory implements Factory<PhoneView> {
    private final PhoneModule module;

    public PhoneModelFactory(PhoneModule module) {
        this.module = module;
    }

    @Override
    public PhoneView get() {
        return provideModel(module);
    }

    public static PhoneView provideModel(PhoneModule module) {
        return proxyProvideModel(module);
    }

    public static PhoneModelFactory create(PhoneModule module) {
        return new PhoneModelFactory(module);
    }

    public static PhoneView proxyProvideModel(PhoneModule instance) {
        return Preconditions.checkNotNull(
                instance.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
