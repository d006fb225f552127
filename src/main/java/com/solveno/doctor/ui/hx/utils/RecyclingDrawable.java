/*
 * Tracks display state under the object's lock: each show raises a counter and each hide lowers
 * it.
 */
package com.solveno.doctor.ui.hx.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that counts the views showing it (see RecyclingImageView) and frees its bitmap
 * once it has been shown and no view shows it any more.
 */
public class RecyclingDrawable extends BitmapDrawable {

    private int displayCount;

    private boolean hasBeenDisplayed;

    public RecyclingDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public synchronized void setDisplayed(boolean isDisplayed) {
        if (isDisplayed) {
            displayCount++;
            hasBeenDisplayed = true;
        } else {
            displayCount--;
        }
        // hasBeenDisplayed keeps a never-shown bitmap alive at count 0. After show, show, hide,
        // hide the count is back to 0, so the bitmap is recycled, and only once because of the
        // isRecycled check.
        if (displayCount <= 0 && hasBeenDisplayed && getBitmap() != null && !getBitmap().isRecycled()) {
            getBitmap().recycle();
        }
    }
}
