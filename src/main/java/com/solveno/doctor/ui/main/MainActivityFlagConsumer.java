/*
 * Shared, stateless Action1 that passes each emitted Boolean to the static MainActivity.setFlag;
 * any other type fails the cast.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class MainActivityFlagConsumer implements Action1 {
    private static final MainActivityFlagConsumer INSTANCE = new MainActivityFlagConsumer();

    private MainActivityFlagConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        MainActivity.setFlag((Boolean) object);
    }
}
