/*
 * Carries one record of eleven text fields, filled from JSON by Gson through the @SerializedName
 * keys and passed between Android components as a Parcelable. Every field is a String, so dates,
 * sex, the phone number and the picture list stay as the raw text the JSON held, and this class
 * neither parses nor checks them. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order from id to crePer, and CREATOR calls that constructor on the receiving side.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MedicalRecordsBean implements Parcelable {

    /**
     * Each JSON key here matches its field name exactly. Renaming a field in Java therefore leaves
     * the JSON key unchanged, as long as this annotation stays.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("makeplanId")
    private String makeplanId;
    @SerializedName("name")
    private String name;
    @SerializedName("userSex")
    private String userSex;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("userPhone")
    private String userPhone;
    @SerializedName("birthDate")
    private String birthDate;
    /**
     * A single String, not a list type. Whatever separator the JSON uses stays inside the text,
     * and this class never splits it.
     */
    @SerializedName("picList")
    private String picList;
    @SerializedName("makePlanSn")
    private String makePlanSn;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("crePer")
    private String crePer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMakeplanId() {
        return makeplanId;
    }

    public void setMakeplanId(String makeplanId) {
        this.makeplanId = makeplanId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getMakePlanSn() {
        return makePlanSn;
    }

    public void setMakePlanSn(String makePlanSn) {
        this.makePlanSn = makePlanSn;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven writeString calls in declaration order. Null fields are written as null markers,
        // so a missing JSON key survives the round trip as null rather than an empty string.
        dest.writeString(this.id);
        dest.writeString(this.makeplanId);
        dest.writeString(this.name);
        dest.writeString(this.userSex);
        dest.writeString(this.creDt);
        dest.writeString(this.userPhone);
        dest.writeString(this.birthDate);
        dest.writeString(this.picList);
        dest.writeString(this.makePlanSn);
        dest.writeString(this.crePerId);
        dest.writeString(this.crePer);
    }

    public MedicalRecordsBean() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. If the two lists are swapped or one
     * gains an entry, values shift silently into the wrong fields, because every field is a String
     * and no type mismatch shows up.
     */
    protected MedicalRecordsBean(Parcel in) {
        this.id = in.readString();
        this.makeplanId = in.readString();
        this.name = in.readString();
        this.userSex = in.readString();
        this.creDt = in.readString();
        this.userPhone = in.readString();
        this.birthDate = in.readString();
        this.picList = in.readString();
        this.makePlanSn = in.readString();
        this.crePerId = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel, and that call simply
     * runs the protected constructor above.
     */
    public static final Parcelable.Creator<MedicalRecordsBean> CREATOR = new Parcelable.Creator<MedicalRecordsBean>() {
        @Override
        public MedicalRecordsBean createFromParcel(Parcel source) {
            return new MedicalRecordsBean(source);
        }

        @Override
        public MedicalRecordsBean[] newArray(int size) {
            // Gives Android an empty, correctly typed array to fill when it reads arrays of these
            // records.
            return new MedicalRecordsBean[size];
        }
    };
}
