/*
 * Fills the four view fields of EventNoticeActivity by finding their ids under a root view, which
 * is the window's decor view when only the activity is given. A view that is missing or of the
 * wrong type fails the lookup by naming its field. unbind sets the fields back to null and can
 * only succeed once.
 */
package com.solveno.doctor.ui.message_center;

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

public class EventNoticeActivity_ViewBinding implements Unbinder {
  private EventNoticeActivity target;

  @UiThread
  public EventNoticeActivity_ViewBinding(EventNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventNoticeActivity_ViewBinding(EventNoticeActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.header_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventNoticeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;
  }
}
