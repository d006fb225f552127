/*
 * Dagger subcomponent that injects TreatmentFragment and InquiryRecordFragment from
 * InquiryRecordModule, which must therefore provide what both fragments need.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.InquiryRecordFragment;
import com.solveno.doctor.ui.main.TreatmentFragment;
import com.solveno.doctor.ui.main.di.InquiryRecordModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = InquiryRecordModule.class)
public interface TreatmentSubcomponent {
    void inject(TreatmentFragment treatmentFragment);

    void inject(InquiryRecordFragment inquiryFragment);
}
