/*
 * Looks up the five header views of SystemMessageActivity by id and assigns them to its fields,
 * then clears them again on unbind. findRequiredViewAsType throws with the quoted field name when
 * a view is missing or has the wrong type.
 */
package com.solveno.doctor.ui.message_center;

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

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // The lookup starts at the window's decor view, so setContentView must already have run,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.header_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.header_x_refresh_recycler_view_parent_view, "field 'mParentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Nulling target at once makes each binder single-use: a second unbind finds null and
        // throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mXRefreshView = null;
        target.mParentView = null;
    }
}
