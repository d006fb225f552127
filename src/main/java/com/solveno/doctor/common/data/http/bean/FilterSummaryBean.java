/*
 * Holds one case summary parsed from JSON with Gson, together with a selection flag, and passes it
 * between Android components as a Parcelable. objectFromData builds an instance directly from a
 * JSON string. writeToParcel and the protected Parcel constructor copy the five fields in the same
 * order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterSummaryBean implements Parcelable {
    @SerializedName("isSelected")
    private boolean             isSelected = false;
    @SerializedName("caseContent")
    private String              caseContent;
    @SerializedName("id")
    private String              id;
    @SerializedName("creDt")
    private String              creDt;
    @SerializedName("picLists")
    private List<String>        picLists;


    /**
     * Creates a new Gson on each call. A null string yields null, and malformed JSON throws Gson's
     * JsonSyntaxException.
     */
    public static FilterSummaryBean objectFromData(String str) {

        return new Gson().fromJson(str, FilterSummaryBean.class);
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public List<String> getPicLists() {
        return picLists;
    }

    public void setPicLists(List<String> picLists) {
        this.picLists = picLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.caseContent);
        dest.writeString(this.id);
        dest.writeString(this.creDt);
        // writeStringList records the size first, or -1 for a null list. createStringArrayList
        // below therefore restores null for a null list and a new ArrayList otherwise.
        dest.writeStringList(this.picLists);
    }

    public FilterSummaryBean() {
    }

    protected FilterSummaryBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.caseContent = in.readString();
        this.id = in.readString();
        this.creDt = in.readString();
        this.picLists = in.createStringArrayList();
    }

    public static final Parcelable.Creator<FilterSummaryBean> CREATOR = new Parcelable.Creator<FilterSummaryBean>() {
        @Override
        public FilterSummaryBean createFromParcel(Parcel source) {
            return new FilterSummaryBean(source);
        }

        @Override
        public FilterSummaryBean[] newArray(int size) {
            return new FilterSummaryBean[size];
        }
    };
}
