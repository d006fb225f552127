/*
 * Dagger factory that reads the ReferralView out of a ReferralModule. Every call path ends in
 * checkedProvide.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.ReferralView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralModuleFactory implements Factory<ReferralView> {

    private final ReferralModule module;

    public ReferralModuleFactory(ReferralModule module){
        this.module = module;
    }

    public ReferralView provide(){
        return provide(module);
    }

    public static ReferralView provide(ReferralModule module){
        return checkedProvide(module);
    }

    public static ReferralModuleFactory create(ReferralModule module){
        return new ReferralModuleFactory(module);
    }

    /**
     * Calls the module and throws NullPointerException with the given message if it returned null,
     * rather than injecting null.
     */
    public static ReferralView checkedProvide(ReferralModule module){
        return Preconditions.checkNotNull(module.provideReferralView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReferralView get() {
        return provide();
    }
}
