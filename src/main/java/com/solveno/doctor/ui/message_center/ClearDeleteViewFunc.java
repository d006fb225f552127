package com.solveno.doctor.ui.message_center;

import rx.functions.Func1;

/**
 * A shared stateless function. It casts its argument to CharSequence and returns
 * hasKeyword of it.
 */
final class ClearDeleteViewFunc implements Func1 {
    private static final ClearDeleteViewFunc instance = new ClearDeleteViewFunc();

    private ClearDeleteViewFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override public Object call(Object p1) {
        return ConsultingInteractiveActivity.hasKeyword((CharSequence) p1);
    }
}
