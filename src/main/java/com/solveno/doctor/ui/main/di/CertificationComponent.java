/*
 * Dagger module that hands out the CertificationView given to its constructor, so the graph can
 * inject that view under @ApplicationScope.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.main.view.CertificationView;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationComponent {

    private CertificationView view;

    public CertificationComponent(CertificationView view){
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public CertificationView provideCertificationView(){
        return view;
    }
}
