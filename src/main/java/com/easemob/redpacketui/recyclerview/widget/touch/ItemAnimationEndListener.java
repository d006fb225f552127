/*
 * Finishes an ItemTouchHelper recover animation for one view holder. Once the animation ends and
 * has not been overridden, the holder is either passed straight to the callback's clearView or
 * queued in mPendingCleanup with its swipe dispatched. Any custom child drawing order kept for its
 * view is then dropped.
 */
package com.easemob.redpacketui.recyclerview.widget.touch;

import android.animation.Animator;

import android.support.v7.widget.RecyclerView;

class ItemAnimationEndListener extends ItemTouchHelper.RecoverAnimation {


    final int swipeDirection;
    final RecyclerView.ViewHolder viewHolder;

    private final ItemTouchHelper itemTouchHelper;

    ItemAnimationEndListener(ItemTouchHelper itemTouchHelper,
                             RecyclerView.ViewHolder animatedHolder, int animationType,
                             int actionState, float startDx, float startDy,
                             float targetX, float targetY, int swipeDirection,
                             RecyclerView.ViewHolder viewHolder) {
        // RecoverAnimation is an inner class of ItemTouchHelper, so its constructor has to be
        // called through the enclosing instance with this qualified super call.
        itemTouchHelper.super(animatedHolder, animationType, actionState, startDx, startDy, targetX, targetY);
        this.itemTouchHelper = itemTouchHelper;
        this.swipeDirection = swipeDirection;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When mOverridden is set, the end of this animation triggers no cleanup, no swipe
        // dispatch and no drawing-order change.
        if (this.mOverridden) {
            return;
        }
        if (this.swipeDirection <= 0) {
            this.itemTouchHelper.mCallback.clearView(this.itemTouchHelper.mRecyclerView, this.viewHolder);
        } else {
            this.itemTouchHelper.mPendingCleanup.add(this.viewHolder.itemView);
            this.mIsPendingCleanup = true;
            if (this.swipeDirection > 0) {
                this.itemTouchHelper.postDispatchSwipe(this, this.swipeDirection);
            }
        }
        if (this.itemTouchHelper.mOverdrawChild == this.viewHolder.itemView) {
            this.itemTouchHelper.removeChildDrawingOrderCallbackIfNecessary(this.viewHolder.itemView);
        }
    }
}
