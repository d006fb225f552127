package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * A shared stateless action that casts each value to Boolean and passes it to
 * saveEventNotice.
 */
final class SettingsSoundAction implements Action1 {
    private static final SettingsSoundAction instance = new SettingsSoundAction();

    private SettingsSoundAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object p1) {
        MessageSettingsActivity.saveEventNotice((Boolean) p1);
    }
}
