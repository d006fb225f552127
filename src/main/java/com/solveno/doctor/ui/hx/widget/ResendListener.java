/*
 * Resend hook registered in ChatFragment.setUpView. Each resent message triggers
 * ChatFragment.onMessageResend, which resubmits the emergency phone through the presenter.
 */
package com.solveno.doctor.ui.hx.widget;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

final class ResendListener implements EaseChatFragment.OnResendMessageListener {
    private final ChatFragment fragment;

    private ResendListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static EaseChatFragment.OnResendMessageListener create(ChatFragment fragment) {
        return new ResendListener(fragment);
    }

    @Override
    public void onResendMessage(EMMessage emMessage) {
        ChatFragment.onMessageResend(fragment, emMessage);
    }
}
