/*
 * Holds one entry with an itemName, an expericnceVal amount, a deduct code, a creation time and a
 * breif. Gson fills these five fields by JSON key, and writeToParcel and the Parcel constructor
 * copy them in the same order: string, double, string, string, string.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmpiricalBean implements Parcelable {
    /**
     * itemName : string
     * 内容
     * expericnceVal : 0
     * 值
     * deduct : IN
     * IN- 增加
     * OUT - 消耗
     * creDt : string
     * 时间
     * breif : string
     * 简述
     */
    @SerializedName("itemName")
    private String itemName;
    /**
     * A double, so fractional values such as 2.5 survive the Parcel round trip through writeDouble
     * and readDouble unchanged; an absent key leaves 0.0.
     */
    @SerializedName("expericnceVal")
    private double expericnceVal;
    /**
     * Kept as a String; nothing here checks it against the codes listed above, so any other text,
     * or null, is stored as is.
     */
    @SerializedName("deduct")
    private String deduct;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("breif")
    private String breif;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getExpericnceVal() {
        return expericnceVal;
    }

    public void setExpericnceVal(double expericnceVal) {
        this.expericnceVal = expericnceVal;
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

    /**
     * The second value is the double; a reader that used readString there would misalign all three
     * later strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeDouble(this.expericnceVal);
        dest.writeString(this.deduct);
        dest.writeString(this.creDt);
        dest.writeString(this.breif);
    }

    public EmpiricalBean() {
    }

    /**
     * Must read in the write order; the single readDouble sits second, between itemName and
     * deduct.
     */
    protected EmpiricalBean(Parcel in) {
        this.itemName = in.readString();
        this.expericnceVal = in.readDouble();
        this.deduct = in.readString();
        this.creDt = in.readString();
        this.breif = in.readString();
    }

    /**
     * CREATOR must keep this name for Android to rebuild an EmpiricalBean from a Parcel.
     */
    public static final Creator<EmpiricalBean> CREATOR = new Creator<EmpiricalBean>() {
        @Override
        public EmpiricalBean createFromParcel(Parcel source) {
            return new EmpiricalBean(source);
        }

        @Override
        public EmpiricalBean[] newArray(int size) {
            return new EmpiricalBean[size];
        }
    };
}
