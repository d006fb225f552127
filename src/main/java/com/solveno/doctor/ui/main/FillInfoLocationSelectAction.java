/*
 * Location-selected listener that hands the chosen LocationBean and its position, with the
 * fragment captured by create, to FillInfoFragment.onSelectedInit, whereas
 * FillInfoLocationChangeAction sends the same arguments to onSelected.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.LocationBean;
import com.solveno.doctor.common.widget.LocationSelectorPopup;

final class FillInfoLocationSelectAction
        implements LocationSelectorPopup.OnLocationSelectedListener {
    private final FillInfoFragment fragment;

    private FillInfoLocationSelectAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static LocationSelectorPopup.OnLocationSelectedListener create(FillInfoFragment fragment) {
        return new FillInfoLocationSelectAction(fragment);
    }

    @Override
    public void onLocationSelected(LocationBean bean, int position) {
        FillInfoFragment.onSelectedInit(fragment, bean, position);
    }
}
