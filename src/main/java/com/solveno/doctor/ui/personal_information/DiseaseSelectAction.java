/*
 * Rx callback that passes each emitted DiseaseKeyIdsBean to the activity's onDiseaseSelected,
 * making one call per item in emission order.
 */
package com.solveno.doctor.ui.personal_information;

import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;

import rx.functions.Action1;

final class DiseaseSelectAction implements Action1<CertificationInfoBean.DiseaseKeyIdsBean> {
    private final PersonalInformationActivity activity;

    private DiseaseSelectAction(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new action on each call; two actions made for the same activity forward to it
     * independently of each other.
     */
    public static Action1<CertificationInfoBean.DiseaseKeyIdsBean> create(PersonalInformationActivity activity) {
        return new DiseaseSelectAction(activity);
    }

    @Override
    public void call(CertificationInfoBean.DiseaseKeyIdsBean disease) {
        activity.onDiseaseSelected(disease);
    }
}
