/*
 * Forwards the JobSelectorPopup job-selected callback, meaning the chosen text and its position,
 * to the static FillInfoFragment.onSelected together with the fragment captured when create built
 * this listener.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.widget.JobSelectorPopup;

final class FillInfoItemSelectAction
        implements JobSelectorPopup.OnJobSelectedListener {
    private final FillInfoFragment fragment;

    private FillInfoItemSelectAction(FillInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static JobSelectorPopup.OnJobSelectedListener create(FillInfoFragment fragment) {
        return new FillInfoItemSelectAction(fragment);
    }

    @Override
    public void onJobSelected(String text, int position) {
        FillInfoFragment.onSelected(fragment, text, position);
    }
}
