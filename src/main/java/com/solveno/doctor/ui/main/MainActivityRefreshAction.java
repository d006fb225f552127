/*
 * Adapts Action1 to MainActivity.refreshMain; only null survives the Void cast, so the stream must
 * emit null signals.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityRefreshAction implements Action1 {
    private final MainActivity activity;

    private MainActivityRefreshAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityRefreshAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.refreshMain((Void) object);
    }
}
