/*
 * Pairs an ImageFile fixed at creation with each emitted BaseBean and passes both to
 * MainActivity.onImageUploaded, so the handler receives the file alongside the response; a
 * non-BaseBean emission fails the cast.
 */
package com.solveno.doctor.ui.main;

import com.solveno.doctor.common.data.http.bean.BaseBean;
import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class MainActivityImageUploadAction implements Action1 {
    private final MainActivity activity;

    private final ImageFile file;

    private MainActivityImageUploadAction(MainActivity activity, ImageFile file) {
        this.activity = activity;
        this.file = file;
    }

    public static Action1 create(MainActivity activity, ImageFile file) {
        return new MainActivityImageUploadAction(activity, file);
    }

    @Override
    public void call(Object object) {
        activity.onImageUploaded(file, (BaseBean) object);
    }
}
