/*
 * RxJava click action for the chat's top title: each emitted click is passed, with the stored
 * text, to ChatFragment.openChatHistory.
 */
package com.solveno.doctor.ui.hx.widget;

import rx.functions.Action1;

final class OpenWebAction implements Action1 {
    private final ChatFragment fragment;
    private final String text;

    private OpenWebAction(ChatFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static Action1 create(ChatFragment fragment, String text) {
        return new OpenWebAction(fragment, text);
    }

    @Override
    public void call(Object o) {
        // RxView clicks emit Void, hence the cast.
        ChatFragment.openChatHistory(fragment, text, (Void) o);
    }
}
