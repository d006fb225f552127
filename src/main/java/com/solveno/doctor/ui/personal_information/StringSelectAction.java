/*
 * Adapts the selection callback of JobSelectorPopup to PersonalInformationActivity.onJobSelected,
 * forwarding the chosen string and its position.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.widget.JobSelectorPopup;

final class StringSelectAction implements JobSelectorPopup.OnJobSelectedListener {
    private final PersonalInformationActivity activity;

    private StringSelectAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public static JobSelectorPopup.OnJobSelectedListener create(PersonalInformationActivity activity) {
        return new StringSelectAction(activity);
    }

    /**
     * pos is passed on exactly as the popup gives it; no range check is made here.
     */
    @Override
    public void onJobSelected(String job, int pos) {
        activity.onJobSelected(job, pos);
    }
}
