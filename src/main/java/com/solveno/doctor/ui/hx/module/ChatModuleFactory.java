/*
 * Resolves ChatView for Dagger: each get calls ChatModule.provideChatView. If the module holds a
 * null view, get throws a NullPointerException with the message below instead of returning null.
 */
package com.solveno.doctor.ui.hx.module;

import com.solveno.doctor.ui.hx.view.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that resolves ChatView from a ChatModule on each get().
 */
public final class ChatModuleFactory implements Factory<ChatView> {
    private final ChatModule module;

    public ChatModuleFactory(ChatModule module) {
        this.module = module;
    }

    @Override
    public ChatView get() {
        return Preconditions.checkNotNull(module.provideChatView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChatModuleFactory create(ChatModule module) {
        return new ChatModuleFactory(module);
    }
}
