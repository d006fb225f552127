/*
 * Dagger module holding a ReferralView from its constructor and returning it through
 * provideReferralView for injection.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.ReferralView;

import dagger.Module;
import dagger.Provides;

@Module
public class ReferralModule {

    private ReferralView view;

    public ReferralModule(ReferralView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public ReferralView provideReferralView(){
        return view;
    }
}
