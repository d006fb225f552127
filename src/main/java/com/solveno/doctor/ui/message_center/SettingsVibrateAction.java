package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * A shared stateless action that casts each value to Boolean and passes it to
 * saveSubscriptionNotice.
 */
final class SettingsVibrateAction implements Action1 {
    private static final SettingsVibrateAction instance = new SettingsVibrateAction();

    private SettingsVibrateAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object p1) {
        MessageSettingsActivity.saveSubscriptionNotice((Boolean) p1);
    }
}
