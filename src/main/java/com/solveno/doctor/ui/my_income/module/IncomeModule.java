/*
 * Dagger module built around one IncomeView. provideIncomeView always returns that same view, and
 * the scope annotation lets a component hold one instance for its lifetime.
 */
package com.solveno.doctor.ui.my_income.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.my_income.view.IncomeView;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the income screen's view to the graph.
 */
@Module
public class IncomeModule {
    private IncomeView view;

    public IncomeModule(IncomeView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public IncomeView provideIncomeView() {
        return view;
    }
}
