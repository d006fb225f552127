/*
 * RxJava Action1 that casts each emitted value to ImageFile and starts
 * FeedbackActivity.uploadImage with it. A value of any other type throws ClassCastException.
 */
package com.solveno.doctor.ui.settings;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class ImageSelectAction implements Action1 {
    private final FeedbackActivity activity;

    private ImageSelectAction(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new ImageSelectAction(activity);
    }

    @Override
    public void call(Object file) {
        activity.uploadImage((ImageFile) file);
    }
}
