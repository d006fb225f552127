/*
 * Fills each view field of FilterSummaryActivity from the view with the matching id, and nulls
 * those fields again on unbind. Each lookup fails with an error that names the field when the view
 * is missing or has another type.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

public class FilterSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private FilterSummaryActivity target;

    @UiThread
    public FilterSummaryActivity_ViewBinding(FilterSummaryActivity target) {
        // Without a source view, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterSummaryActivity_ViewBinding(FilterSummaryActivity target, View source) {
        this.target = target;

        target.hearYL = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'hearYL'", AppBarLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mSelectedTVFunction = Utils.findRequiredViewAsType(source, R.id.header_selected_text_view, "field 'mSelectedTVFunction'", TextView.class);
        target.mRightFunction = Utils.findRequiredViewAsType(source, R.id.header_right_text_view, "field 'mRightFunction'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_summary_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.filter_summary_x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
        target.mChosen = Utils.findRequiredViewAsType(source, R.id.filter_summary_chosen_button, "field 'mChosen'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSummaryActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are nulled, so this binding keeps no reference
        // to the activity.
        this.target = null;

        target.hearYL = null;
        target.mBack = null;
        target.mTitle = null;
        target.mSelectedTVFunction = null;
        target.mRightFunction = null;
        target.mRecyclerView = null;
        target.mXRefreshView = null;
        target.mChosen = null;
    }
}
