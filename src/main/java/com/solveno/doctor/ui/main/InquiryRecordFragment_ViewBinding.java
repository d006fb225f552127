/*
 * Binds five views of the inquiry-record fragment's layout to the fragment's fields, and clears
 * them again. The constructor looks up each view by resource id inside the given root view and
 * assigns it to the target. unbind drops the held target and nulls the same five fields, and it
 * may run only once per binding.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

public class InquiryRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings were already cleared.
   */
  private InquiryRecordFragment target;

  @UiThread
  public InquiryRecordFragment_ViewBinding(InquiryRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
    target.emptyDataIconIV = Utils.findRequiredViewAsType(source, R.id.empty_data_icon_iv, "field 'emptyDataIconIV'", ImageView.class);
    target.emptyDataTitleTV = Utils.findRequiredViewAsType(source, R.id.empty_data_title_tv, "field 'emptyDataTitleTV'", TextView.class);
    target.emptyDataParentLL = Utils.findRequiredViewAsType(source, R.id.empty_data_parent_ll, "field 'emptyDataParentLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRecordFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.emptyDataIconIV = null;
    target.emptyDataTitleTV = null;
    target.emptyDataParentLL = null;
  }
}
