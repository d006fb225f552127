/*
 * Holds a count-and-list response of LikeBean entries, with four int counters and a list, and
 * moves it between Android components through a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, total, anonymityNum, code, size and then the list,
 * because a Parcel carries values by position, not by name. CREATOR is how Android rebuilds the
 * object on the receiving side.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LikeBaseBean implements Parcelable {

    private int total;
    private int anonymityNum;
    private int code;
    private int size;
    /**
     * Holds LikeBean objects, so LikeBean must be Parcelable and expose a CREATOR for this class
     * to be parcelled at all.
     */
    private List<LikeBean> bodyLists;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAnonymityNum() {
        return anonymityNum;
    }

    public void setAnonymityNum(int anonymityNum) {
        this.anonymityNum = anonymityNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<LikeBean> getBodyLists() {
        return bodyLists;
    }

    public void setBodyLists(List<LikeBean> bodyLists) {
        this.bodyLists = bodyLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.anonymityNum);
        dest.writeInt(this.code);
        dest.writeInt(this.size);
        // The list goes last. If it is null, Android's writeTypedList writes a -1 length marker,
        // and the reading side then gets null back rather than an empty list.
        dest.writeTypedList(this.bodyLists);
    }

    public LikeBaseBean() {
    }

    protected LikeBaseBean(Parcel in) {
        this.total = in.readInt();
        this.anonymityNum = in.readInt();
        this.code = in.readInt();
        this.size = in.readInt();
        // Reads the list with LikeBean.CREATOR, so every element is rebuilt as a LikeBean. A -1
        // length comes back as null, which keeps a null list null across the trip.
        this.bodyLists = in.createTypedArrayList(LikeBean.CREATOR);
    }

    public static final Parcelable.Creator<LikeBaseBean> CREATOR = new Parcelable.Creator<LikeBaseBean>() {
        @Override
        public LikeBaseBean createFromParcel(Parcel source) {
            return new LikeBaseBean(source);
        }

        @Override
        public LikeBaseBean[] newArray(int size) {
            return new LikeBaseBean[size];
        }
    };
}
