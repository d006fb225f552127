package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;

import rx.functions.Action1;

/**
 * Action1 that casts each result to BaseBean and forwards it to FillInfoFragment.saveMember
 * with the fragment.
 */
final class FillInfoBaseBeanAction
        implements Action1 {
    private final FillInfoFragment fragment;

    private FillInfoBaseBeanAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FillInfoFragment fragment) {
        return new FillInfoBaseBeanAction(fragment);
    }

    @Override
    public void call(Object object) {
        FillInfoFragment.saveMember(fragment, (BaseBean) object);
    }
}
