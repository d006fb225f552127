/*
 * Assigns each view field of MessageManagerActivity from the layout by its id, and clears those
 * fields again on unbind. The constructors fill the fields, and unbind nulls the same fields and
 * its own reference to the activity, so a second unbind throws.
 */
package com.solveno.doctor.ui.message_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

public class MessageManagerActivity_ViewBinding implements Unbinder {
  private MessageManagerActivity target;

  @UiThread
  public MessageManagerActivity_ViewBinding(MessageManagerActivity target) {
    // Without a given view, the lookup starts from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageManagerActivity_ViewBinding(MessageManagerActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, with the quoted field name in the message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.header_left_text_view, "field 'mCancel'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mSettings = Utils.findRequiredViewAsType(source, R.id.header_right_text_view, "field 'mSettings'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_manager_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.message_manager_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.message_manager_bottom_all_selected_check_box, "field 'mAllCheckBox'", CheckBox.class);
    target.mDeleteSelectedTextView = Utils.findRequiredViewAsType(source, R.id.message_manager_bottom_delete_selected_text_view, "field 'mDeleteSelectedTextView'", TextView.class);
    target.mSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.message_manager_bottom_selected_linear_layout, "field 'mSelectedLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageManagerActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCancel = null;
    target.mTitle = null;
    target.mSettings = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mAllCheckBox = null;
    target.mDeleteSelectedTextView = null;
    target.mSelectedLinearLayout = null;
  }
}
