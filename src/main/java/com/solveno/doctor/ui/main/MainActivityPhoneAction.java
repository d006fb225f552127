/*
 * Adapts Action1 to MainActivity.onPhoneLoaded, casting each emission to PhoneBean; any other type
 * throws ClassCastException before the activity is called.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.PhoneBean;

import rx.functions.Action1;

final class MainActivityPhoneAction implements Action1 {
    private final MainActivity activity;

    private MainActivityPhoneAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityPhoneAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPhoneLoaded((PhoneBean) object);
    }
}
