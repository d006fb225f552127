package com.solveno.doctor.ui.main;

import rx.functions.Action1;

/**
 * Casts the emission to Boolean for showNetworkUnavailable; a null value would unbox to an exception if
 * showNetworkUnavailable takes a primitive.
 */
final class MainActivityFlagAction implements Action1 {
    private final MainActivity activity;

    private MainActivityFlagAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityFlagAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.showNetworkUnavailable((Boolean) object);
    }
}
