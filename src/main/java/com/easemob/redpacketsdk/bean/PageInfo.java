/*
 * Carries paging data between screens as a Parcelable; the parcel constructor reads the three ints
 * in the same order writeToParcel writes them: offset, length, total.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a list the service returns: Offset, Length and the total count of records.
 */
public class PageInfo implements Parcelable {
    public int offset;
    public int length;
    public int totalCount;

    public PageInfo() {
    }

    /**
     * Changing the order on one side without the other would mix up the three values.
     */
    protected PageInfo(Parcel in) {
        offset = in.readInt();
        length = in.readInt();
        totalCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeInt(length);
        dest.writeInt(totalCount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
