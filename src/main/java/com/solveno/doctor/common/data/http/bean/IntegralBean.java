/*
 * Holds one points entry from JSON, namely its item name, deduct value, creation time, score and a
 * short text, and carries it as a Parcelable. The four strings and one double are written and read
 * in the same fixed order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntegralBean implements Parcelable {
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("deduct")
    private String deduct;
    @SerializedName("creDt")
    private String creDt;
    /**
     * A double, so fractional scores are kept, and a missing JSON key leaves it at 0.0.
     */
    @SerializedName("scoreVal")
    private double scoreVal;
    /**
     * The JSON key is the literal text in the annotation, so it must match the server's key letter
     * for letter. The field name itself does not decide which key is read.
     */
    @SerializedName("breif")
    private String breif;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDeduct() {
        return deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public double getScoreVal() {
        return scoreVal;
    }

    public void setScoreVal(double scoreVal) {
        this.scoreVal = scoreVal;
    }

    public String getBreif() {
        return breif;
    }

    public void setBreif(String breif) {
        this.breif = breif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeString(this.deduct);
        dest.writeString(this.creDt);
        // The single writeDouble sits fourth, and the constructor must call readDouble at that
        // same position.
        dest.writeDouble(this.scoreVal);
        dest.writeString(this.breif);
    }

    public IntegralBean() {
    }

    protected IntegralBean(Parcel in) {
        this.itemName = in.readString();
        this.deduct = in.readString();
        this.creDt = in.readString();
        // This read mirrors the fourth write. Changing it to readString would misread scoreVal and
        // breif.
        this.scoreVal = in.readDouble();
        this.breif = in.readString();
    }

    public static final Creator<IntegralBean> CREATOR = new Creator<IntegralBean>() {
        @Override
        public IntegralBean createFromParcel(Parcel source) {
            return new IntegralBean(source);
        }

        @Override
        public IntegralBean[] newArray(int size) {
            return new IntegralBean[size];
        }
    };
}
