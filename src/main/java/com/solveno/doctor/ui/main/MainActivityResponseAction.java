/*
 * Action1 that casts each emission to BaseBean and passes it to onResponse on the MainActivity
 * captured at creation; other types throw ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

final class MainActivityResponseAction implements Action1 {
    private final MainActivity activity;

    private MainActivityResponseAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityResponseAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onResponse((BaseBean) object);
    }
}
