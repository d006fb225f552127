/*
 * Runnable that holds a MainActivity and an ImageFile and calls uploadImage with that file when
 * run, letting an upload for a specific file be queued.
 */
package com.solveno.doctor.ui.main;

import com.vincent.filepicker.filter.entity.ImageFile;

final class MainActivityImageUploadTask implements Runnable {
    private final MainActivity activity;

    private final ImageFile file;

    private MainActivityImageUploadTask(MainActivity activity, ImageFile file) {
        this.activity = activity;
        this.file = file;
    }

    public static Runnable create(MainActivity activity, ImageFile file) {
        return new MainActivityImageUploadTask(activity, file);
    }

    @Override
    public void run() {
        activity.uploadImage(file);
    }
}
