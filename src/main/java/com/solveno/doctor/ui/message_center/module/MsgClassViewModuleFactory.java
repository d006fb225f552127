/*
 * Adapts MsgClassViewModule to the Dagger Factory interface. get, provideMsgClassView and
 * proxyProvideMsgClassView all delegate down to checkedProvideMsgClassView, the single place that
 * reads the module's view and checks it.
 */
package com.solveno.doctor.ui.message_center.module;

import com.solveno.doctor.ui.message_center.view.MessageManagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgClassViewModuleFactory implements Factory<MessageManagerView> {
    private final MsgClassViewModule module;

    public MsgClassViewModuleFactory(MsgClassViewModule module) {
        this.module = module;
    }

    @Override
    public MessageManagerView get() {
        return provideMsgClassView();
    }

    public static MsgClassViewModuleFactory create(MsgClassViewModule module) {
        return new MsgClassViewModuleFactory(module);
    }

    public MessageManagerView provideMsgClassView() {
        return proxyProvideMsgClassView(module);
    }

    public static MessageManagerView proxyProvideMsgClassView(MsgClassViewModule instance) {
        return checkedProvideMsgClassView(instance);
    }

    /**
     * Throws NullPointerException with the message below when the module was built with a null
     * MessageManagerView; otherwise it returns the module's same view on each call.
     */
    public static MessageManagerView checkedProvideMsgClassView(MsgClassViewModule module) {
        return Preconditions.checkNotNull(
                module.provideMsgClassView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
