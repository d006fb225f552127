/*
 * Carries one service hotline entry that Gson maps from the annotated JSON keys and that can be
 * passed between Android components as a Parcel. writeToParcel writes three strings and then a
 * flag byte, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 服务热线
 */

public class PhoneBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("servicePhone")
    private String servicePhone;
    @SerializedName("serviceContent")
    private String serviceContent;
    /**
     * The JSON key new cannot be a Java field name, so it maps onto isNew; it stays false when the
     * key is absent.
     */
    @SerializedName("new")
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public boolean isNewX() {
        return isNew;
    }

    public void setNewX(boolean aNew) {
        isNew = aNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, id, servicePhone, serviceContent and then the byte, must match the reads in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.servicePhone);
        dest.writeString(this.serviceContent);
        // Stored as the byte 1 or 0; when read back, any nonzero byte becomes true.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }

    /**
     * Kept because the Parcel constructor would otherwise remove the no-argument constructor.
     */
    public PhoneBean() {
    }

    protected PhoneBean(Parcel in) {
        this.id = in.readString();
        this.servicePhone = in.readString();
        this.serviceContent = in.readString();
        this.isNew = in.readByte() != 0;
    }

    /**
     * Android finds this by the name CREATOR and rebuilds a PhoneBean through the protected
     * constructor.
     */
    public static final Parcelable.Creator<PhoneBean> CREATOR = new Parcelable.Creator<PhoneBean>() {
        @Override
        public PhoneBean createFromParcel(Parcel source) {
            return new PhoneBean(source);
        }

        @Override
        public PhoneBean[] newArray(int size) {
            return new PhoneBean[size];
        }
    };
}
