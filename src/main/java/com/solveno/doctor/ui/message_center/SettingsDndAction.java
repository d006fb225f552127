package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * A shared stateless action that casts each value to Boolean and passes it to
 * saveOpenSound.
 */
final class SettingsDndAction implements Action1 {
    private static final SettingsDndAction instance = new SettingsDndAction();

    private SettingsDndAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object p1) {
        MessageSettingsActivity.saveOpenSound((Boolean) p1);
    }
}
