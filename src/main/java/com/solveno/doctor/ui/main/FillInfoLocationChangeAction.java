/*
 * Location-selected listener that passes the chosen LocationBean and position, plus the fragment
 * given to create, to FillInfoFragment.onSelected; FillInfoLocationSelectAction has the same shape
 * but routes the same arguments to onSelectedInit instead.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.widget.LocationSelectorPopup;

final class FillInfoLocationChangeAction
        implements LocationSelectorPopup.OnLocationSelectedListener {
    private final FillInfoFragment fragment;

    private FillInfoLocationChangeAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static LocationSelectorPopup.OnLocationSelectedListener create(FillInfoFragment fragment) {
        return new FillInfoLocationChangeAction(fragment);
    }

    @Override
    public void onLocationSelected(LocationBean bean, int position) {
        FillInfoFragment.onSelected(fragment, bean, position);
    }
}
