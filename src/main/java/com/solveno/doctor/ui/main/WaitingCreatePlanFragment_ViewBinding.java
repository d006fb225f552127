/*
 * Butter Knife binding for WaitingCreatePlanFragment: the constructor finds the recycler and
 * refresh views in the inflated source and assigns them to the fragment's fields, and unbind
 * clears them again, once per binding.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solveno.doctor.R;

public class WaitingCreatePlanFragment_ViewBinding implements Unbinder {

    private WaitingCreatePlanFragment target;

    @UiThread
    public WaitingCreatePlanFragment_ViewBinding(WaitingCreatePlanFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source
                , R.id.recycler_view
                , "field 'mRecyclerView'", RecyclerView.class);

        target.mXRefreshView = Utils.findRequiredViewAsType(source
                , R.id.x_refresh_view
                , "field 'mXRefreshView'", XRefreshView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaitingCreatePlanFragment target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mXRefreshView = null;
    }
}
