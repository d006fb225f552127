/*
 * Injection points for the chat, built from the app component with a ChatModule, so the activity,
 * fragment and helper get presenters bound to the one ChatView.
 */
package com.solveno.doctor.ui.hx.component;

import com.solveno.doctor.ui.ApplicationScope;
import com.solveno.doctor.ui.hx.ChatActivity;
import com.solveno.doctor.ui.hx.module.ChatModule;
import com.solveno.doctor.ui.hx.utils.ChatHelper;
import com.solveno.doctor.ui.hx.widget.ChatFragment;

import dagger.Subcomponent;

/**
 * Subcomponent built on ChatModule that injects the chat screen, its fragment and the chat helper.
 */
@ApplicationScope
@Subcomponent(modules = ChatModule.class)
public interface ChatSubcomponent {

    void inject(ChatActivity activity);

    void inject(ChatHelper helper);

    void inject(ChatFragment fragment);
}
