/*
 * Delivers each FilterSummaryBean emitted to this RxJava Action1 to onFilterSelected on the
 * SummaryManagerActivity captured by create.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import rx.functions.Action1;

final class SummaryManagerFilterAction
  implements Action1<FilterSummaryBean>
{
  /**
   * Set once by create; if null was passed, every call throws NullPointerException.
   */
  private final SummaryManagerActivity activity;

  private SummaryManagerFilterAction(SummaryManagerActivity activity)
  {
    this.activity = activity;
  }

  public static Action1<FilterSummaryBean> create(SummaryManagerActivity activity) {
    return new SummaryManagerFilterAction(activity);
  }

  public void call(FilterSummaryBean arg0) {
    this.activity.onFilterSelected(arg0);
  }
}
