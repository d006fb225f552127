/*
 * Action1 that routes each emitted Throwable to onNetworkError on the MainActivity captured at
 * creation; non-Throwable values fail the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityNetworkErrorAction implements Action1 {
    private final MainActivity activity;

    private MainActivityNetworkErrorAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityNetworkErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onNetworkError((Throwable) object);
    }
}
