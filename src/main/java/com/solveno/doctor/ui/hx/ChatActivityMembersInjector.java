/*
 * Sets ChatActivity's presenter field directly, which needs that field to stay package-visible.
 */
package com.solveno.doctor.ui.hx;

import com.solveno.doctor.ui.hx.presenter.ChatPresenter;

/**
 * Dagger members injector that fills ChatActivity's presenter field.
 */
public final class ChatActivityMembersInjector {

    private ChatActivityMembersInjector() {
    }

    public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
        instance.presenter = presenter;
    }
}
