/*
 * Holds one record that Gson fills from the JSON keys named in the @SerializedName annotations,
 * and lets that record be passed between Android components as a Parcel. writeToParcel and the
 * protected Parcel constructor handle the same eleven fields in the same order, and CREATOR is how
 * Android rebuilds an instance by calling that constructor. The public no-argument constructor
 * gives an empty instance that setters or Gson then fill.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("baseAdTypeId")
    private String baseAdTypeId;
    @SerializedName("adName")
    private String adName;
    @SerializedName("adContent")
    private String adContent;
    @SerializedName("link")
    private String link;
    @SerializedName("adNo")
    private int adNo;
    @SerializedName("status")
    private int status;
    @SerializedName("crePer")
    private String crePer;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("creDt")
    private String creDt;
    /**
     * The JSON key "new" is a Java reserved word and cannot be a field name, so the field is
     * called newX and the annotation maps it back to that key.
     */
    @SerializedName("new")
    private boolean newX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseAdTypeId() {
        return baseAdTypeId;
    }

    public void setBaseAdTypeId(String baseAdTypeId) {
        this.baseAdTypeId = baseAdTypeId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAdNo() {
        return adNo;
    }

    public void setAdNo(int adNo) {
        this.adNo = adNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // adding, removing or reordering a field here without the same change there shifts every
        // later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.baseAdTypeId);
        dest.writeString(this.adName);
        dest.writeString(this.adContent);
        dest.writeString(this.link);
        dest.writeInt(this.adNo);
        dest.writeInt(this.status);
        dest.writeString(this.crePer);
        dest.writeString(this.crePerId);
        dest.writeString(this.creDt);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.newX ? (byte) 1 : (byte) 0);
    }

    public UpdateBean() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote: five strings, two ints, three strings,
     * then one byte.
     */
    protected UpdateBean(Parcel in) {
        this.id = in.readString();
        this.baseAdTypeId = in.readString();
        this.adName = in.readString();
        this.adContent = in.readString();
        this.link = in.readString();
        this.adNo = in.readInt();
        this.status = in.readInt();
        this.crePer = in.readString();
        this.crePerId = in.readString();
        this.creDt = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and 0 as
        // false.
        this.newX = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the type, so it
     * must keep that name; newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<UpdateBean> CREATOR = new Parcelable.Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
