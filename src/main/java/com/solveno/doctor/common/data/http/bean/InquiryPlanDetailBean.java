/*
 * Holds the detail of one treatment plan and carries it between components as a Parcelable. Gson
 * fills the fields from JSON through the @SerializedName keys. writeToParcel and the Parcel
 * constructor then move all nine fields as strings, in one shared order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 诊疗方案详情实体
 */

public class InquiryPlanDetailBean implements Parcelable{
    /**
     * The annotation pins the JSON key to this exact text, so renaming the Java field does not
     * change which key is read.
     */
    @SerializedName("content")
    private String  content;
    /**
     * A String here, while InquiryPlanBean keeps a field of the same name as an int. Values copied
     * between the two types must be parsed or formatted.
     */
    @SerializedName("giveIntegral")
    private String giveIntegral;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("medicalType")
    private String medicalType;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("hospital")
    private String hospital;
    @SerializedName("integral")
    private String integral;
    @SerializedName("doctor")
    private String doctor;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(String giveIntegral) {
        this.giveIntegral = giveIntegral;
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

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written with writeString, so only the order matters. The constructor must
        // read content first and doctor last, matching this sequence.
        dest.writeString(this.content);
        dest.writeString(this.giveIntegral);
        dest.writeString(this.photoId);
        dest.writeString(this.creDt);
        dest.writeString(this.medicalType);
        dest.writeString(this.postTitle);
        dest.writeString(this.hospital);
        dest.writeString(this.integral);
        dest.writeString(this.doctor);
    }

    public InquiryPlanDetailBean() {
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them. A null written there comes
     * back as null here.
     */
    protected InquiryPlanDetailBean(Parcel in) {
        this.content = in.readString();
        this.giveIntegral = in.readString();
        this.photoId = in.readString();
        this.creDt = in.readString();
        this.medicalType = in.readString();
        this.postTitle = in.readString();
        this.hospital = in.readString();
        this.integral = in.readString();
        this.doctor = in.readString();
    }

    /**
     * Parcel finds this public static field by the name CREATOR when it rebuilds the type.
     * newArray returns an array whose slots all start null.
     */
    public static final Creator<InquiryPlanDetailBean> CREATOR = new Creator<InquiryPlanDetailBean>() {
        @Override
        public InquiryPlanDetailBean createFromParcel(Parcel source) {
            return new InquiryPlanDetailBean(source);
        }

        @Override
        public InquiryPlanDetailBean[] newArray(int size) {
            return new InquiryPlanDetailBean[size];
        }
    };
}
