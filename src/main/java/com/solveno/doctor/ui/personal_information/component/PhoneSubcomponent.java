/*
 * Dagger subcomponent built from PhoneModule. Its single ApplicationScope-bound PhoneView is
 * shared by both phone screens, and each inject overload fills the @Inject members of one activity
 * type.
 */
package com.solveno.doctor.ui.personal_information.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.personal_information.InputNewPhoneActivity;
import com.solveno.doctor.ui.personal_information.ModifyPhoneActivity;
import com.solveno.doctor.ui.personal_information.module.PhoneModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = {PhoneModule.class})
public interface PhoneSubcomponent {
    void inject(InputNewPhoneActivity phoneActivity);

    void inject(ModifyPhoneActivity phoneActivity);
}
