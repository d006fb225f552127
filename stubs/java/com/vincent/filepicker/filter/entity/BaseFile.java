// Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves; written
// from the app's calls. A file picked on the device or named by a URL, passed in Intents.
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public abstract class BaseFile implements Parcelable {
    private String path;
    private String name;
    private long size;
    /** True for a file picked from the device's storage; false for one set by path or URL. */
    private boolean local;
    private boolean selected;

    protected BaseFile() {
    }

    protected BaseFile(File file) {
        path = file.getAbsolutePath();
        name = file.getName();
        size = file.length();
        local = true;
    }

    protected BaseFile(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        local = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isLocal() {
        return local;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeByte((byte) (local ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
