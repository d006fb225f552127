package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

/**
 * Action1 for RxBinding after-text-change events: each value is cast to
 * TextViewAfterTextChangeEvent and forwarded, with the fragment bound by create, to
 * FillInfoFragment.changeFourthItem; any other type throws ClassCastException.
 */
final class FillInfoFourthTextChangeAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoFourthTextChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoFourthTextChangeAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.changeFourthItem(fragment, (TextViewAfterTextChangeEvent) object);
    }
}
