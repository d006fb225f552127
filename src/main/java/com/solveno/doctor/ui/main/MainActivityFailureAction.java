/*
 * Action1 that passes each emitted Throwable to MainActivity.onFailure on the captured activity;
 * any other emitted type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityFailureAction implements Action1 {
    private final MainActivity activity;

    private MainActivityFailureAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityFailureAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onFailure((Throwable) object);
    }
}
