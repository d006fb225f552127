/*
 * Wraps a CustomerViewModule as a Dagger Factory for MultitapView. get goes through
 * provideCustomerView, then the static proxy, then the checked method, and only the checked method
 * reads the module's view and rejects null.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.message_center.view.MultitapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerViewModuleFactory implements Factory<MultitapView> {
    private final CustomerViewModule module;

    public CustomerViewModuleFactory(CustomerViewModule module) {
        this.module = module;
    }

    @Override
    public MultitapView get() {
        return provideCustomerView();
    }

    public static CustomerViewModuleFactory create(CustomerViewModule module) {
        return new CustomerViewModuleFactory(module);
    }

    public MultitapView provideCustomerView() {
        return proxyProvideCustomerView(module);
    }

    public static MultitapView proxyProvideCustomerView(CustomerViewModule instance) {
        return checkedProvideCustomerView(instance);
    }

    /**
     * Throws NullPointerException with the message below when the module holds a null view, so a
     * missing view fails at lookup rather than inside a presenter.
     */
    public static MultitapView checkedProvideCustomerView(CustomerViewModule module) {
        return Preconditions.checkNotNull(
                module.provideCustomerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
