// Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves; written
// from the app's calls. An image file.
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ImageFile extends BaseFile {
    public ImageFile() {
    }

    public ImageFile(File file) {
        super(file);
    }

    private ImageFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageFile> CREATOR = new Parcelable.Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
