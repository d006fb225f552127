/*
 * Three ItemTouchUi strategies for showing a touched item. DefaultTouchUi hides the real view and
 * redraws it, translated, onto the canvas. SimpleTouchUi moves the view itself through its
 * translation properties. ElevationTouchUi builds on SimpleTouchUi and lifts the view above its
 * siblings while it is active. It keeps the old elevation in a view tag, so clearView has to
 * follow onDraw for that value to be put back.
 */
package com.easemob.redpacketui.recyclerview.widget.touch;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.easemob.redpacketui.R;
import android.support.v7.widget.RecyclerView;

class ItemTouchUiImpls {

    static class DefaultTouchUi
            implements ItemTouchUi {

        /**
         * save and restore bracket the translation so later drawing on the same canvas is not
         * shifted by dX and dY.
         */
        private void drawTranslated(Canvas canvas,
                                    RecyclerView recyclerView, View view, float dX, float dY) {
            canvas.save();
            canvas.translate(dX, dY);
            recyclerView.drawChild(canvas, view, 0);
            canvas.restore();
        }

        @Override
        public void onDraw(Canvas canvas,
                           RecyclerView recyclerView, View view, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
            // Each state is drawn in exactly one pass: state 2 only through onDrawOver, and every
            // other state only here.
            if (actionState != 2) {
                drawTranslated(canvas, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void clearView(View view) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView,
                               View view, float dX, float dY,
                               int actionState, boolean isCurrentlyActive) {
            if (actionState == 2) {
                drawTranslated(canvas, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void onSelected(View view) {
            // The view stays hidden from selection until clearView makes it visible again.
            view.setVisibility(View.INVISIBLE);
        }
    }

    static class SimpleTouchUi
            implements ItemTouchUi {

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView,
                           View view, float dX, float dY, int actionState,
                           boolean isCurrentlyActive) {
            // Moves the real view instead of drawing a copy, so nothing is needed in onDrawOver or
            // onSelected.
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);
        }

        @Override
        public void clearView(View view) {
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView,
                               View view, float dX, float dY, int actionState,
                               boolean isCurrentlyActive) {
        }

        @Override
        public void onSelected(View view) {
        }
    }

    static class ElevationTouchUi extends SimpleTouchUi {

        /**
         * Returns the highest elevation among the RecyclerView's children other than selected, or
         * 0 when there are no such children or none is above 0.
         */
        private float getMaxElevation(RecyclerView recyclerView, View selected) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == selected) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView,
                           View view, float dX, float dY, int actionState,
                           boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag
                        (R.id.item_touch_helper_previous_elevation);
                // The tag doubles as a flag. Once it holds the original elevation, later frames
                // skip the raise, so the view is lifted only once per touch. Example: siblings at
                // elevations 2 and 4 give the view elevation 5.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    final float newElevation = 1f + getMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation,
                            originalElevation);
                }
            }
            super.onDraw(canvas, recyclerView, view, dX, dY, actionState,
                    isCurrentlyActive);
        }

        @Override
        public void clearView(View view) {
            final Object elevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            // Only a Float tag is restored. The tag is cleared in every case, so the next touch
            // records a fresh original.
            if (elevation != null && elevation instanceof Float) {
                ViewCompat.setElevation(view, (Float) elevation);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
