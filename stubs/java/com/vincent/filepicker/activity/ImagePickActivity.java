// Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves; written
// from the app's calls. Picks images from the device storage, or takes one with the camera app
// when "IsNeedCamera" is set, and returns them under "ResultPickImage".
package com.vincent.filepicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.solveno.doctor.R;
import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickActivity extends FilePickActivity {
    private static final int REQUEST_CAMERA = 1;
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent sets no EXTRA_OUTPUT, so the camera app hands back only the small bitmap in
        // "data", and that is what gets saved; the library has the camera write the full photo to
        // a file.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getIntent().getBooleanExtra("IsNeedCamera", false)
                && capture.resolveActivity(getPackageManager()) != null) {
            View camera = findViewById(R.id.vw_pick_camera);
            camera.setVisibility(View.VISIBLE);
            camera.setOnClickListener(v -> startActivityForResult(capture, REQUEST_CAMERA));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null
                || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ArrayList<BaseFile> picked = new ArrayList<>();
        picked.add(new ImageFile(file));
        finishWith(picked);
    }

    @Override
    protected boolean accepts(String name) {
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected BaseFile toResult(File file) {
        return new ImageFile(file);
    }

    @Override
    protected String resultKey() {
        return "ResultPickImage";
    }
}
