/*
 * Connects ConsultingActivity's @BindView fields to the views in its layout and clears them again.
 * The constructor looks up each id in the given root view, checks the view's type and stores it in
 * the matching field. unbind sets every field to null and can run only once per binding.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class ConsultingActivity_ViewBinding implements Unbinder {
  private ConsultingActivity target;

  @UiThread
  public ConsultingActivity_ViewBinding(ConsultingActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultingActivity_ViewBinding(ConsultingActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mEndChat = Utils.findRequiredViewAsType(source, R.id.header_right_text_view, "field 'mEndChat'", TextView.class);
    target.mRefreshTV = Utils.findRequiredViewAsType(source, R.id.consulting_refresh_tv, "field 'mRefreshTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.consulting_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputET = Utils.findRequiredViewAsType(source, R.id.consulting_input_edit_text, "field 'mInputET'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.consulting_send_button, "field 'mSend'", Button.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.consulting_swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingActivity target = this.target;
    // A second unbind throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mEndChat = null;
    target.mRefreshTV = null;
    target.mRecyclerView = null;
    target.mInputET = null;
    target.mSend = null;
    target.mSwipeLayout = null;
  }
}
