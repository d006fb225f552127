package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.ReferralManagerActivity;
import com.solveno.doctor.ui.main.SelectReceptionDoctorActivity;
import com.solveno.doctor.ui.main.di.ReferralModule;

import dagger.Subcomponent;

/**
 * Both referral screens come from one module, so ReferralModule must provide what each of
 * them injects.
 */
@ApplicationScope
@Subcomponent(modules = ReferralModule.class)
public interface ReferralManagerSubcomponent {
    void inject(ReferralManagerActivity referralManagerActivity);

    /**
     * SelectReceptionDoctorActivity is injected from the referral graph, not from a subcomponent
     * of its own.
     */
    void inject(SelectReceptionDoctorActivity selectReceptionDoctorActivity);
}
