/*
 * Assigns the header back image, title text, referral RecyclerView and XRefreshView of a
 * ReferralManagerActivity from its layout, and nulls them on unbind. Each lookup is required: a
 * missing id or a view of the wrong type throws an exception naming the field. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

public class ReferralManagerActivity_ViewBinding implements Unbinder {
  private ReferralManagerActivity target;

  @UiThread
  public ReferralManagerActivity_ViewBinding(ReferralManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralManagerActivity_ViewBinding(ReferralManagerActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.referral_manager_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.referral_manager_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralManagerActivity target = this.target;
    // Only one unbind is allowed; clearing target first turns a repeated call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;
  }
}
