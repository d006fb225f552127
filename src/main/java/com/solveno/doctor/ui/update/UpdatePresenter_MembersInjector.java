/*
 * Sets UpdatePresenter's model field directly from the given UpdateModel. The private constructor
 * means the class is never instantiated.
 */
package com.solveno.doctor.ui.update;

import com.solveno.doctor.ui.update.presenter.UpdateModel;

/**
 * Dagger members injector that fills UpdatePresenter's model field.
 */
public final class UpdatePresenter_MembersInjector {

    private UpdatePresenter_MembersInjector() {
    }

    public static void injectModel(UpdatePresenter instance, UpdateModel model) {
        instance.model = model;
    }
}
