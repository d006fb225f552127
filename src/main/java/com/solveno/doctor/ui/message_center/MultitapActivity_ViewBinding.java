/*
 * Connects the list screen's back arrow, title, RecyclerView and XRefreshView to the activity's
 * fields by view id, and clears them in unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set; each lookup is required and typed, and a failing
 * one throws with the field's name. A second unbind throws IllegalStateException.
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

public class MultitapActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MultitapActivity target;

    @UiThread
    public MultitapActivity_ViewBinding(MultitapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultitapActivity_ViewBinding(MultitapActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Both list views must come from the header_x_refresh_recycler_view layout that onCreate
        // sets before binding.
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.header_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultitapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mXRefreshView = null;
    }
}
