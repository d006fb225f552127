/*
 * Rx Action1 that casts each emitted CertificationInfoBean.DiseaseKeyIdsBean and passes it to the
 * fragment's restoreDiseaseKey, once per item. Any other emitted type fails with
 * ClassCastException.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.CertificationInfoBean;

import rx.functions.Action1;

final class FillInfoDiseaseKeyAction implements Action1 {
  private final FillInfoFragment fragment;

  private FillInfoDiseaseKeyAction(FillInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(FillInfoFragment fragment) {
    return new FillInfoDiseaseKeyAction(fragment);
  }

  @Override
  public void call(Object arg) {
    fragment.restoreDiseaseKey((CertificationInfoBean.DiseaseKeyIdsBean) arg);
  }
}
