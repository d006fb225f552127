/*
 * Connects the five view fields of TreatmentFragment to views in the inflated layout by id, and
 * sets them back to null on unbind. The constructor fills each field, and unbind can succeed only
 * once.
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

public class TreatmentFragment_ViewBinding implements Unbinder {
    private TreatmentFragment fragment;

    @UiThread
    public TreatmentFragment_ViewBinding(TreatmentFragment fragment, View source) {
        this.fragment = fragment;

        // The quoted text names the field in the error raised when the id is not found or the view
        // has a different type.
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh_view, "field 'mXRefreshView'", XRefreshView.class);
        fragment.emptyDataIconIV = Utils.findRequiredViewAsType(source, R.id.empty_data_icon_iv, "field 'emptyDataIconIV'", ImageView.class);
        fragment.emptyDataTitleTV = Utils.findRequiredViewAsType(source, R.id.empty_data_title_tv, "field 'emptyDataTitleTV'", TextView.class);
        fragment.emptyDataParentLL = Utils.findRequiredViewAsType(source, R.id.empty_data_parent_ll, "field 'emptyDataParentLL'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TreatmentFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails the null check above
        // and throws.
        fragment = null;

        target.mRecyclerView = null;
        target.mXRefreshView = null;
        target.emptyDataIconIV = null;
        target.emptyDataTitleTV = null;
        target.emptyDataParentLL = null;
    }
}
