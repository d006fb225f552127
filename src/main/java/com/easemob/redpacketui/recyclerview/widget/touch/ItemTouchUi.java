/*
 * Rendering hooks for a touched item view: onSelected prepares it, onDraw and onDrawOver paint or
 * move it by dX and dY, and clearView undoes those changes.
 */
package com.easemob.redpacketui.recyclerview.widget.touch;

import android.graphics.Canvas;
import android.view.View;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchUi {


    void onDraw(Canvas canvas, RecyclerView recyclerView, View view,
                float dX, float dY,
                int actionState, boolean isCurrentlyActive);


    void clearView(View view);


    void onDrawOver(Canvas canvas, RecyclerView recyclerView,
                    View view, float dX, float dY, int state,
                    boolean isCurrentlyActive);


    void onSelected(View view);
}
