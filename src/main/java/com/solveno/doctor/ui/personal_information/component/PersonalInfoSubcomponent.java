/*
 * Dagger subcomponent that takes its PersonalInfoView binding from PersonalInfoModule and fills
 * the @Inject members of a PersonalInformationActivity when inject is called.
 */
package com.solveno.doctor.ui.personal_information.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.personal_information.PersonalInformationActivity;
import com.solveno.doctor.ui.personal_information.module.PersonalInfoModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = {PersonalInfoModule.class})
public interface PersonalInfoSubcomponent {
    void inject(PersonalInformationActivity activity);
}
