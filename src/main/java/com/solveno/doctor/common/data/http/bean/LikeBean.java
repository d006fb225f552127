/*
 * Writes nothing into a parcel and reads nothing back, so every LikeBean that crosses a parcel
 * arrives as a new, empty object.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One like record; it travels in parcels inside LikeBaseBean and TopicCommentReplyBean.
 */
public class LikeBean implements Parcelable {

    public LikeBean() {
    }

    /**
     * Reads nothing. Any field given to this class must be read here in the same order that
     * writeToParcel writes it.
     */
    protected LikeBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LikeBean> CREATOR = new Creator<LikeBean>() {
        @Override
        public LikeBean createFromParcel(Parcel source) {
            return new LikeBean(source);
        }

        @Override
        public LikeBean[] newArray(int size) {
            return new LikeBean[size];
        }
    };
}
