/*
 * Action1 for RxBinding after-text-change events: each value is cast to
 * TextViewAfterTextChangeEvent and passed, with the fragment captured by create, to
 * FillInfoFragment.changeSixthItem; any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

final class FillInfoSixthTextChangeAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoSixthTextChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoSixthTextChangeAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.changeSixthItem(fragment, (TextViewAfterTextChangeEvent) object);
    }
}
