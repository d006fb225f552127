/*
 * Dagger subcomponent that injects both summary activities from SummaryModule, so that module must
 * provide what each of them needs; scoped bindings are shared within one instance.
 */
package com.solveno.doctor.ui.main.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.SummaryManagerActivity;
import com.solveno.doctor.ui.main.SummaryPerviewActivity;
import com.solveno.doctor.ui.main.di.SummaryModule;

import dagger.Subcomponent;

@ApplicationScope
@Subcomponent(modules = SummaryModule.class)
public interface SummarySubcomponent {
    void inject(SummaryManagerActivity summaryManagerActivity);

    void inject(SummaryPerviewActivity summaryPerviewActivity);
}
