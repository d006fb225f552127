/*
 * Parcelable data holder whose fields carry Gson `@SerializedName` keys, so it can be read from
 * JSON and passed between Android components. writeToParcel and the Parcel constructor share one
 * field order that acts as the wire format.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CollectBean implements Parcelable{

    public CollectBean() {
    }

    @SerializedName("id")
    private String id;
    /**
     * Kept as a double, so a missing JSON value leaves it at 0.0. It is written with writeDouble
     * and must be read back with readDouble at the same position.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("productSubject")
    private String productSubject;
    /**
     * Bound to the JSON key "isPromote". A missing key leaves it false.
     */
    @SerializedName("isPromote")
    private boolean isPromote;
    @SerializedName("brandName")
    private String brandName;
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getProductSubject() {
        return productSubject;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    /**
     * Getter for isPromote. The accessor name repeats the "is" prefix of the field name.
     */
    public boolean isIsPromote() {
        return isPromote;
    }

    public void setIsPromote(boolean isPromote) {
        this.isPromote = isPromote;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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
        dest.writeString(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.photoId);
        dest.writeString(this.creDt);
        dest.writeString(this.productSubject);
        dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
        dest.writeString(this.brandName);
        dest.writeString(this.photo);
    }

    protected CollectBean(Parcel in) {
        this.id = in.readString();
        this.price = in.readDouble();
        this.photoId = in.readString();
        this.creDt = in.readString();
        this.productSubject = in.readString();
        // A byte of 1 was written for true, and any non-zero byte restores true.
        this.isPromote = in.readByte() != 0;
        this.brandName = in.readString();
        this.photo = in.readString();
    }

    /**
     * Public static CREATOR that Android uses to rebuild instances. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
