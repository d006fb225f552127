/*
 * Holds one entry of consulting-interaction data, with Gson @SerializedName keys for JSON, and can
 * be passed between Android components as a Parcelable. objectFromData turns a JSON string into an
 * instance. writeToParcel and the Parcel constructor copy the five fields out and back in one
 * fixed order, so the two must always be edited together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ConsultingInteractiveBean implements Parcelable {

    public static ConsultingInteractiveBean objectFromData(String str) {

        return new Gson().fromJson(str, ConsultingInteractiveBean.class);
    }

    @SerializedName("userLastMsg")
    private String userLastMsg;
    @SerializedName("onlineSta")
    private boolean onlineSta;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    public String getUserLastMsg() {
        return userLastMsg;
    }

    public void setUserLastMsg(String userLastMsg) {
        this.userLastMsg = userLastMsg;
    }

    public boolean isOnlineSta() {
        return onlineSta;
    }

    public void setOnlineSta(boolean onlineSta) {
        this.onlineSta = onlineSta;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeString(this.userLastMsg);
        // The flag travels as one byte, 1 for true and 0 for false, and is read back as true for
        // any non-zero byte.
        dest.writeByte(this.onlineSta ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.photo);
    }

    public ConsultingInteractiveBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later field onto the wrong value.
     */
    protected ConsultingInteractiveBean(Parcel in) {
        this.userLastMsg = in.readString();
        this.onlineSta = in.readByte() != 0;
        this.mobile = in.readString();
        this.name = in.readString();
        this.photo = in.readString();
    }

    public static final Creator<ConsultingInteractiveBean> CREATOR = new Creator<ConsultingInteractiveBean>() {
        @Override
        public ConsultingInteractiveBean createFromParcel(Parcel source) {
            return new ConsultingInteractiveBean(source);
        }

        @Override
        public ConsultingInteractiveBean[] newArray(int size) {
            return new ConsultingInteractiveBean[size];
        }
    };
}
