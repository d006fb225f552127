package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

/**
 * Action1 for RxBinding after-text-change events: each event is cast to
 * TextViewAfterTextChangeEvent and handed, with the fragment bound by create, to
 * FillInfoFragment.changeFifthItem; any other value throws ClassCastException.
 */
final class FillInfoFifthTextChangeAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoFifthTextChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoFifthTextChangeAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.changeFifthItem(fragment, (TextViewAfterTextChangeEvent) object);
    }
}
