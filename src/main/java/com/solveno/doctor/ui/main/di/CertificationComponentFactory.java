/*
 * Dagger provider for the CertificationView held by a CertificationComponent. Both get and the
 * instance provide pass to the static provide, which goes through checkedProvide to call the
 * module's method.
 */
package com.solveno.doctor.ui.main.di;

import com.solveno.doctor.ui.main.view.CertificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationComponentFactory implements Factory<CertificationView> {

    private final CertificationComponent module;

    public CertificationComponentFactory(CertificationComponent module){
        this.module = module;
    }

    public CertificationView provide(){
        return provide(module);
    }

    public static CertificationView provide(CertificationComponent module){
        return checkedProvide(module);
    }

    public static CertificationComponentFactory create(CertificationComponent module){
        return new CertificationComponentFactory(module);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, for
     * instance when it was constructed with a null view.
     */
    public static CertificationView checkedProvide(CertificationComponent module){
        return Preconditions.checkNotNull(module.provideCertificationView(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CertificationView get() {
        return provide();
    }
}
