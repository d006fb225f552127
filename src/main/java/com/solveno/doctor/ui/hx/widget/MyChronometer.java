/*
 * Chronometer that always reports its window as visible to the base class, so it keeps ticking
 * while its window is hidden.
 */
package com.solveno.doctor.ui.hx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The real visibility value is ignored.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
