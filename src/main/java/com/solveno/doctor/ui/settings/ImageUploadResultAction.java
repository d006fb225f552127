/*
 * Pairs one ImageFile with the response that comes back for it. Each emitted value is cast to
 * BaseBean and passed, together with the stored file, to FeedbackActivity.onImageUploaded, so the
 * activity receives both the response and the image it belongs to.
 */
package com.solveno.doctor.ui.settings;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class ImageUploadResultAction implements Action1 {
    private final FeedbackActivity activity;
    private final ImageFile file;

    private ImageUploadResultAction(FeedbackActivity activity, ImageFile file) {
        this.activity = activity;
        this.file = file;
    }

    public static Action1 create(FeedbackActivity activity, ImageFile file) {
        return new ImageUploadResultAction(activity, file);
    }

    @Override
    public void call(Object result) {
        activity.onImageUploaded(file, (BaseBean) result);
    }
}
