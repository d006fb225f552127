/*
 * Resolves the SummaryView for Dagger from a SummaryModule. get delegates through provide to
 * checkedProvide, which calls provideSummaryView.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.SummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryModuleFactory implements Factory<SummaryView> {

    private final SummaryModule module;

    public SummaryModuleFactory(SummaryModule module){
        this.module = module;
    }

    public SummaryView provide(){
        return provide(module);
    }

    public static SummaryView provide(SummaryModule module){
        return checkedProvide(module);
    }

    public static SummaryModuleFactory create(SummaryModule module){
        return new SummaryModuleFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, such as
     * when it was built with a null view.
     */
    public static SummaryView checkedProvide(SummaryModule module){
        return Preconditions.checkNotNull(module.provideSummaryView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SummaryView get() {
        return provide();
    }
}
