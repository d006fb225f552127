/*
 * Holds one invite record (member name, creation time, score and photo), filled from JSON by the
 * annotated keys and carried as a Parcelable. All four fields are strings, written and read in the
 * same order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteBean implements Parcelable {
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("creDt")
    private String creDt;
    /**
     * The score is kept as text. Any arithmetic on it means parsing it first and handling null.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("photo")
    private String photo;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is memberName, creDt, score, photo, and the constructor reads in exactly
        // this order. Because every value is a string, a swap would not fail but would quietly
        // move values into the wrong fields.
        dest.writeString(this.memberName);
        dest.writeString(this.creDt);
        dest.writeString(this.score);
        dest.writeString(this.photo);
    }

    public InviteBean() {
    }

    protected InviteBean(Parcel in) {
        this.memberName = in.readString();
        this.creDt = in.readString();
        this.score = in.readString();
        this.photo = in.readString();
    }

    public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel source) {
            return new InviteBean(source);
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
        }
    };
}
