/*
 * Binds the seven @BindView fields of IncomeDetailActivity to views found by id; ButterKnife.bind
 * in the activity locates this class by its name suffix. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor searches any root given to it. Each lookup
 * fails with an exception that names the field when the id is absent or the view has the wrong
 * type. unbind nulls the same seven fields.
 */
package com.solveno.doctor.ui.my_income;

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

public class IncomeDetailActivity_ViewBinding implements Unbinder {
    private IncomeDetailActivity target;

    @UiThread
    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        // The decor view is the root of the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.income_detail_start_time_tv, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.income_detail_end_time_tv, "field 'mEndTime'", TextView.class);
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.income_detail_detail_tv, "field 'mDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a partially failed unbind cannot run twice.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mXRefreshView = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mDetail = null;
    }
}
