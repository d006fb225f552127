/*
 * Dagger subcomponent built from IncomeModule under ApplicationScope; each inject method fills the
 * injectable fields, such as the presenter, of the given income activity.
 */
package com.solveno.doctor.ui.my_income.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.my_income.IncomeDetailActivity;
import com.solveno.doctor.ui.my_income.MyIncomeActivity;
import com.solveno.doctor.ui.my_income.module.IncomeModule;

import dagger.Subcomponent;

/**
 * Component
 */
@ApplicationScope
@Subcomponent(modules = IncomeModule.class)
public interface IncomeComponent {

    void inject(MyIncomeActivity activity);

    void inject(IncomeDetailActivity activity);

}
