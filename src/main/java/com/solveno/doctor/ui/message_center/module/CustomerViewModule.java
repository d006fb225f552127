/*
 * Supplies the MultitapView passed to the constructor to the Dagger graph, under ApplicationScope,
 * so CustomerPresenter receives that same instance through its injected constructor.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.message_center.view.MultitapView;

import dagger.Module;
import dagger.Provides;

/**
 * @类的功能：客户对话module
 */
@Module
public class CustomerViewModule {
    private MultitapView view;

    public CustomerViewModule(MultitapView view) {
        this.view = view;
    }

    @ApplicationScope
    @Provides
    public MultitapView provideCustomerView() {
        return view;
    }
}
