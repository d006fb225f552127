package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * A shared stateless action that casts each value to Boolean and passes it to
 * saveSystemNotice.
 */
final class SettingsSwitchAction implements Action1 {
    private static final SettingsSwitchAction instance = new SettingsSwitchAction();

    private SettingsSwitchAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object p1) {
        MessageSettingsActivity.saveSystemNotice((Boolean) p1);
    }
}
