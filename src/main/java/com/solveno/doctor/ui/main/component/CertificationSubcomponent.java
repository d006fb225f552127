/*
 * Declares the Dagger subcomponent that injects the certification activity, its three page
 * fragments and the status activity, with CertificationComponent serving as its module; under
 * ApplicationScope, scoped bindings are shared by every target injected through one subcomponent
 * instance.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.CertificationActivity;
import com.solveno.doctor.ui.main.CertificationStatusActivity;
import com.solveno.doctor.ui.main.FillInfoFragment;
import com.solveno.doctor.ui.main.SubmitCertificationFragment;
import com.solveno.doctor.ui.main.UploadAvatarFragment;
import com.solveno.doctor.ui.main.di.CertificationComponent;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = CertificationComponent.class)
public interface CertificationSubcomponent {
    void inject(CertificationActivity certificationActivity);

    void inject(FillInfoFragment fillInfoFragment);

    void inject(UploadAvatarFragment uploadAvatarFragment);

    void inject(SubmitCertificationFragment submitCertificationFragment);

    void inject(CertificationStatusActivity certificationStatusActivity);
}
