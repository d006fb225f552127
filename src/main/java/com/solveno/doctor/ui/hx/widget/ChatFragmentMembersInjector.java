/*
 * Writes the given presenter straight into ChatFragment's presenter field; the private constructor
 * leaves only the static method.
 */
package com.solveno.doctor.ui.hx.widget;

import com.solveno.doctor.ui.hx.presenter.ChatPresenter;

/**
 * Dagger members injector that fills ChatFragment's presenter field.
 */
public final class ChatFragmentMembersInjector {

    private ChatFragmentMembersInjector() {
    }

    public static void injectPresenter(ChatFragment instance, ChatPresenter presenter) {
        instance.presenter = presenter;
    }
}
