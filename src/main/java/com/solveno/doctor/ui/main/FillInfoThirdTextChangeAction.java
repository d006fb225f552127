/*
 * Action1 for RxBinding after-text-change events: each value is cast to
 * TextViewAfterTextChangeEvent and forwarded, with the fragment bound by create, to
 * FillInfoFragment.changeThirdItem; any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class FillInfoThirdTextChangeAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoThirdTextChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoThirdTextChangeAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.changeThirdItem(fragment, (TextViewAfterTextChangeEvent) object);
    }
}
