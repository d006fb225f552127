/*
 * Holds a FeedbackActivity and one ImageFile. When run, it calls showUploadFailure for that file,
 * so the failure reported is always the file chosen at creation.
 */
package com.solveno.doctor.ui.settings;

import com.vincent.filepicker.filter.entity.ImageFile;

final class ImageRunnable implements Runnable {
    private final FeedbackActivity activity;
    private final ImageFile file;

    private ImageRunnable(FeedbackActivity activity, ImageFile file) {
        this.activity = activity;
        this.file = file;
    }

    public static Runnable create(FeedbackActivity activity, ImageFile file) {
        return new ImageRunnable(activity, file);
    }

    @Override
    public void run() {
        activity.showUploadFailure(file);
    }
}
