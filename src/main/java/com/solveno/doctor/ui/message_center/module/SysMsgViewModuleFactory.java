/*
 * Wraps SysMsgViewModule as a Dagger Factory for EventNoticeView. get forwards through
 * provideSysMsgView and the static proxy to checkedProvideSysMsgView, which reads the module's
 * view and rejects null.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.message_center.view.EventNoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SysMsgViewModuleFactory implements Factory<EventNoticeView> {
    private final SysMsgViewModule module;

    public SysMsgViewModuleFactory(SysMsgViewModule module) {
        this.module = module;
    }

    @Override
    public EventNoticeView get() {
        return provideSysMsgView();
    }

    public static SysMsgViewModuleFactory create(SysMsgViewModule module) {
        return new SysMsgViewModuleFactory(module);
    }

    public EventNoticeView provideSysMsgView() {
        return proxyProvideSysMsgView(module);
    }

    public static EventNoticeView proxyProvideSysMsgView(SysMsgViewModule instance) {
        return checkedProvideSysMsgView(instance);
    }

    /**
     * Throws NullPointerException with the message below if the module holds a null
     * EventNoticeView, so the failure shows here instead of reaching the presenter.
     */
    public static EventNoticeView checkedProvideSysMsgView(SysMsgViewModule module) {
        return Preconditions.checkNotNull(
                module.provideSysMsgView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
