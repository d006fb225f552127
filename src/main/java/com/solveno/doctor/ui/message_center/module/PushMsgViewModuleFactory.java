/*
 * Turns a PushMsgViewModule into a Dagger Factory for SystemMessageView. The instance methods and
 * the static proxy all forward to checkedProvidePushMsgView, so the null check runs on every get.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.message_center.view.SystemMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushMsgViewModuleFactory implements Factory<SystemMessageView> {
    private final PushMsgViewModule module;

    public PushMsgViewModuleFactory(PushMsgViewModule module) {
        this.module = module;
    }

    @Override
    public SystemMessageView get() {
        return providePushMsgView();
    }

    public static PushMsgViewModuleFactory create(PushMsgViewModule module) {
        return new PushMsgViewModuleFactory(module);
    }

    public SystemMessageView providePushMsgView() {
        return proxyProvidePushMsgView(module);
    }

    public static SystemMessageView proxyProvidePushMsgView(PushMsgViewModule instance) {
        return checkedProvidePushMsgView(instance);
    }

    /**
     * A null view stored in the module surfaces here as a NullPointerException with the message
     * below, rather than as a null handed to PushMsgPresenter.
     */
    public static SystemMessageView checkedProvidePushMsgView(PushMsgViewModule module) {
        return Preconditions.checkNotNull(
                module.providePushMsgView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
