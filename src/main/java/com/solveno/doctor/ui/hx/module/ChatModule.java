/*
 * Hands Dagger the ChatView given to its constructor, scoped so that one subcomponent always gets
 * that same view.
 */
package com.solveno.doctor.ui.hx.module;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.hx.view.ChatView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the ChatView handed in at construction.
 */
@Module
public class ChatModule {

    private ChatView view;

    public ChatModule(ChatView view) {
        this.view = view;
    }

    @Provides
    @ApplicationScope
    public ChatView provideChatView() {
        return view;
    }
}
