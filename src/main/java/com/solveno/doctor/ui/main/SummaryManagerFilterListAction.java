/*
 * Pairs the list chosen at creation with each FilterSummaryBean this RxJava Action1 receives, and
 * passes both to onFilterListSelected on the captured SummaryManagerActivity.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import java.util.ArrayList;

import rx.functions.Action1;

final class SummaryManagerFilterListAction
  implements Action1<FilterSummaryBean>
{
  private final SummaryManagerActivity activity;
  /**
   * Raw ArrayList held by reference; the same list object accompanies every call.
   */
  private final ArrayList list;

  private SummaryManagerFilterListAction(SummaryManagerActivity activity, ArrayList list)
  {
    this.activity = activity;
    this.list = list;
  }

  public static Action1<FilterSummaryBean> create(SummaryManagerActivity activity, ArrayList arg1) {
    return new SummaryManagerFilterListAction(activity, arg1);
  }

  public void call(FilterSummaryBean arg0) {
    this.activity.onFilterListSelected(this.list, arg0);
  }
}
