/*
 * Gives Dagger the ReportView from a ReportModule. get calls provide, which passes the stored
 * module to the static provide and on to checkedProvide.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportModuleFactory implements Factory<ReportView> {

    private final ReportModule module;

    public ReportModuleFactory(ReportModule module){
        this.module = module;
    }

    public ReportView provide(){
        return provide(module);
    }

    public static ReportView provide(ReportModule module){
        return checkedProvide(module);
    }

    public static ReportModuleFactory create(ReportModule module){
        return new ReportModuleFactory(module);
    }

    /**
     * A null view from the module triggers NullPointerException with the given message.
     */
    public static ReportView checkedProvide(ReportModule module){
        return Preconditions.checkNotNull(module.provideReportView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReportView get() {
        return provide();
    }
}
