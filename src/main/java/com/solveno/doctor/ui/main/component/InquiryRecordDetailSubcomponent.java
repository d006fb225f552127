/*
 * Dagger subcomponent, under ApplicationScope, that injects InquiryRecordDetailActivity using
 * bindings from PatientDetailModule.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.InquiryRecordDetailActivity;
import com.solveno.doctor.ui.main.di.PatientDetailModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = PatientDetailModule.class)
public interface InquiryRecordDetailSubcomponent {
    void inject(InquiryRecordDetailActivity inquiryRecordDetailActivity);
}
