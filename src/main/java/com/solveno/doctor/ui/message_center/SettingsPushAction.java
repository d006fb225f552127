package com.solveno.doctor.ui.message_center;

import rx.functions.Action1;

/**
 * A shared stateless action that casts each value to Boolean and passes it to
 * saveConsultingNotice.
 */
final class SettingsPushAction implements Action1 {
    private static final SettingsPushAction instance = new SettingsPushAction();

    private SettingsPushAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object p1) {
        MessageSettingsActivity.saveConsultingNotice((Boolean) p1);
    }
}
