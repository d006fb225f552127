/*
 * Action1 that forwards each emitted Throwable to onError on the MainActivity given at creation;
 * non-Throwable values fail the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityErrorAction implements Action1 {
    private final MainActivity activity;

    private MainActivityErrorAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onError((Throwable) object);
    }
}
