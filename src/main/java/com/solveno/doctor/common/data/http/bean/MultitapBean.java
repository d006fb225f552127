/*
 * Holds one entry's profile text, including hospital, goodat, location, mobile, name, photo and
 * title, plus an onlineSta flag. It can be built from JSON with Gson through objectFromData, and
 * it can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, with the boolean third between province and city.
 * CREATOR rebuilds the object through that constructor.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class MultitapBean implements Parcelable {

    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("goodat")
    private String goodat;
    @SerializedName("province")
    private String province;
    /**
     * A Parcel can't hold this boolean directly, so writeToParcel stores it as one byte.
     */
    @SerializedName("onlineSta")
    private boolean onlineSta;
    @SerializedName("city")
    private String city;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    @SerializedName("postTitle")
    private String postTitle;

    /**
     * Same pattern as the other beans: a new Gson per call, null for null or empty input, and a
     * JsonSyntaxException for malformed JSON. Keys missing from the JSON leave Strings null and
     * onlineSta false.
     */
    public static MultitapBean objectFromData(String str) {

        return new Gson().fromJson(str, MultitapBean.class);
    }

    public String getBelongsHospital() {
        return belongsHospital;
    }

    public void setBelongsHospital(String belongsHospital) {
        this.belongsHospital = belongsHospital;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public boolean isOnlineSta() {
        return onlineSta;
    }

    public void setOnlineSta(boolean onlineSta) {
        this.onlineSta = onlineSta;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order: three Strings, the flag byte, then five Strings. The constructor below
        // depends on this exact sequence.
        dest.writeString(this.belongsHospital);
        dest.writeString(this.goodat);
        dest.writeString(this.province);
        // Writes true as 1 and false as 0.
        dest.writeByte(this.onlineSta ? (byte) 1 : (byte) 0);
        dest.writeString(this.city);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeString(this.postTitle);
    }

    public MultitapBean() {
    }

    protected MultitapBean(Parcel in) {
        this.belongsHospital = in.readString();
        this.goodat = in.readString();
        this.province = in.readString();
        // Treats any nonzero byte as true, so only 0 gives false.
        this.onlineSta = in.readByte() != 0;
        this.city = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.photo = in.readString();
        this.postTitle = in.readString();
    }

    /**
     * Android calls createFromParcel on the receiving side, and it delegates to the protected
     * constructor, which reads the fields back in write order.
     */
    public static final Parcelable.Creator<MultitapBean> CREATOR = new Parcelable.Creator<MultitapBean>() {
        @Override
        public MultitapBean createFromParcel(Parcel source) {
            return new MultitapBean(source);
        }

        @Override
        public MultitapBean[] newArray(int size) {
            return new MultitapBean[size];
        }
    };
}
