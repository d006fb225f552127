package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

/**
 * Action1 for RxBinding after-text-change events: each value is cast to
 * TextViewAfterTextChangeEvent and passed, with the fragment captured by create, to
 * FillInfoFragment.changeFirstItem; any other type throws ClassCastException.
 */
final class FillInfoFirstTextChangeAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoFirstTextChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoFirstTextChangeAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.changeFirstItem(fragment, (TextViewAfterTextChangeEvent) object);
    }
}
