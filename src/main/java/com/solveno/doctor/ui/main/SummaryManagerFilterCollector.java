/*
 * Feeds each FilterSummaryBean into the static SummaryManagerActivity.addFilterSummary together
 * with the raw ArrayList captured at creation, so every call works on that same list object.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.FilterSummaryBean;

import java.util.ArrayList;

import rx.functions.Action1;

final class SummaryManagerFilterCollector
  implements Action1<FilterSummaryBean>
{
  private final ArrayList list;

  private SummaryManagerFilterCollector(ArrayList list)
  {
    this.list = list;
  }

  public static Action1<FilterSummaryBean> create(ArrayList list) {
    return new SummaryManagerFilterCollector(list);
  }

  public void call(FilterSummaryBean arg0) {
    SummaryManagerActivity.addFilterSummary(this.list, arg0);
  }
}
