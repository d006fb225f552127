/*
 * Assigns ChatHelper's presenter field directly, which needs that field to stay package-visible.
 */
package com.solveno.doctor.ui.hx.utils;

import com.solveno.doctor.ui.hx.presenter.ChatPresenter;

/**
 * Dagger members injector that fills ChatHelper's presenter field.
 */
public final class ChatHelperMembersInjector {

    private ChatHelperMembersInjector() {
    }

    public static void injectPresenter(ChatHelper instance, ChatPresenter presenter) {
        instance.presenter = presenter;
    }
}
