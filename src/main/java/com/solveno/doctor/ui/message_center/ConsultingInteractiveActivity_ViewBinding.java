/*
 * ButterKnife binding that fills the activity's four view fields by id from a source view and
 * clears them again. The one-argument constructor uses the window's decor view as the source. Each
 * lookup is required and cast to the field's type, so a missing or mismatched view fails during
 * binding. unbind nulls the fields and the stored target, and a second unbind throws.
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

public class ConsultingInteractiveActivity_ViewBinding implements Unbinder {
    private ConsultingInteractiveActivity target;

    @UiThread
    public ConsultingInteractiveActivity_ViewBinding(ConsultingInteractiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultingInteractiveActivity_ViewBinding(ConsultingInteractiveActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.header_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.header_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        ConsultingInteractiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes unbind one-shot: the check above rejects any
        // repeat call.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mXRefreshView = null;

    }
}
