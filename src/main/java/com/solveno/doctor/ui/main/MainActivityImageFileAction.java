/*
 * Adapts Action1 to MainActivity.onImageFile, casting each emission to the file picker's ImageFile
 * and handing it to the activity captured at creation.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

import rx.functions.Action1;

final class MainActivityImageFileAction implements Action1 {
    private final MainActivity activity;

    private MainActivityImageFileAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityImageFileAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onImageFile((ImageFile) object);
    }
}
