/*
 * Action1 error handler that forwards each emitted Throwable to onAlertError on the MainActivity
 * captured at creation.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityAlertErrorAction implements Action1 {
    private final MainActivity activity;

    private MainActivityAlertErrorAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityAlertErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        // A non-Throwable emission throws ClassCastException here.
        activity.onAlertError((Throwable) object);
    }
}
