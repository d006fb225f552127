/*
 * Dagger factory for the income view: get asks the given IncomeModule for its view on every call.
 * Preconditions.checkNotNull throws a NullPointerException with the shown message if the module
 * returns null. create is a static shorthand for the constructor.
 */
package com.solveno.doctor.ui.my_income.module;

import com.solveno.doctor.ui.my_income.view.IncomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IncomeModule's view, throwing if it is null.
 */
public final class IncomeModule_ProvideIncomeViewFactory implements Factory<IncomeView> {
    private final IncomeModule module;

    public IncomeModule_ProvideIncomeViewFactory(IncomeModule module) {
        this.module = module;
    }

    @Override
    public IncomeView get() {
        return Preconditions.checkNotNull(module.provideIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IncomeModule_ProvideIncomeViewFactory create(IncomeModule module) {
        return new IncomeModule_ProvideIncomeViewFactory(module);
    }
}
