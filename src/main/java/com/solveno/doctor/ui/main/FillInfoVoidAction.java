/*
 * Action1 that forwards each emission to the static FillInfoFragment.call together with the
 * captured fragment; the value is cast to Void, so only null is accepted.
 */
package com.solveno.doctor.ui.main;

import rx.functions.Action1;

final class FillInfoVoidAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoVoidAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoVoidAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.call(fragment, (Void) object);
    }
}
