/*
 * Exposes a FriendViewModule's view as a Dagger Factory. get calls provideFriendView, which passes
 * the module through the static proxy to the checked method, so every path ends in the same single
 * null check.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.message_center.view.ConsultingInteractiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendViewModuleFactory implements Factory<ConsultingInteractiveView> {
    private final FriendViewModule module;

    public FriendViewModuleFactory(FriendViewModule module) {
        this.module = module;
    }

    @Override
    public ConsultingInteractiveView get() {
        return provideFriendView();
    }

    public static FriendViewModuleFactory create(FriendViewModule module) {
        return new FriendViewModuleFactory(module);
    }

    public ConsultingInteractiveView provideFriendView() {
        return proxyProvideFriendView(module);
    }

    public static ConsultingInteractiveView proxyProvideFriendView(FriendViewModule instance) {
        return checkedProvideFriendView(instance);
    }

    /**
     * A null ConsultingInteractiveView in the module makes this throw NullPointerException with
     * the message below, instead of returning null to the caller.
     */
    public static ConsultingInteractiveView checkedProvideFriendView(FriendViewModule module) {
        return Preconditions.checkNotNull(
                module.provideFriendView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
