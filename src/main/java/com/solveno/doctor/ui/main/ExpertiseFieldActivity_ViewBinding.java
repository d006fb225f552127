/*
 * Connects the five view fields of ExpertiseFieldActivity to views by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * already have run. A missing view, or one of another type, makes the lookup throw with the field
 * name in the message. unbind works once and throws IllegalStateException if called again.
 */
package com.solveno.doctor.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solveno.doctor.R;

public class ExpertiseFieldActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null before clearing the view
     * fields.
     */
    private ExpertiseFieldActivity target;

    @UiThread
    public ExpertiseFieldActivity_ViewBinding(ExpertiseFieldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertiseFieldActivity_ViewBinding(ExpertiseFieldActivity target, View source) {
        this.target = target;
        
        target.mBack = Utils.findRequiredViewAsType(source, R.id.header_go_back_image_view, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title_text_view, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.expertise_field_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mInputET = Utils.findRequiredViewAsType(source, R.id.expertise_field_input_edit_text, "field 'mInputET'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.expertise_field_submit_button, "field 'mSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertiseFieldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;
        target.mInputET = null;
        target.mSubmit = null;
    }
}
