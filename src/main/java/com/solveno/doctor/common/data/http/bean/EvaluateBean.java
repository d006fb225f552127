/*
 * Holds one evaluation record as thirteen nullable strings and lets Android pass it between
 * components through a Parcel. An instance is built with the no-argument constructor and filled by
 * setters. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same order. No field is
 * checked or converted, so the text that is set comes back unchanged after a round trip.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateBean implements Parcelable {

    /**
     * Every field is a String, including those named like dates or ids, and the class does no
     * parsing of any of them.
     */
    private String content;
    private String id;
    private String photoId;
    private String name;
    private String creDt;
    private String medicalType;
    private String specialistName;
    private String planId;
    private String orderSn;
    private String specialistId;
    private String subscribeSn;
    private String crePer;
    private String crePerId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSpecialistName() {
        return specialistName;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String getSubscribeSn() {
        return subscribeSn;
    }

    public void setSubscribeSn(String subscribeSn) {
        this.subscribeSn = subscribeSn;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this value reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, and the Parcel constructor must read them in
        // exactly this order. A Parcel carries no field names, so swapping two writes would put
        // each value into the other's field. A null string is written as null and read back as
        // null.
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.photoId);
        dest.writeString(this.name);
        dest.writeString(this.creDt);
        dest.writeString(this.medicalType);
        dest.writeString(this.specialistName);
        dest.writeString(this.planId);
        dest.writeString(this.orderSn);
        dest.writeString(this.specialistId);
        dest.writeString(this.subscribeSn);
        dest.writeString(this.crePer);
        dest.writeString(this.crePerId);
    }

    /**
     * Lets code create an empty instance and fill it with setters.
     */
    public EvaluateBean() {
    }

    /**
     * Mirrors writeToParcel read for read, so a new field must be added at the same position in
     * both methods.
     */
    protected EvaluateBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.photoId = in.readString();
        this.name = in.readString();
        this.creDt = in.readString();
        this.medicalType = in.readString();
        this.specialistName = in.readString();
        this.planId = in.readString();
        this.orderSn = in.readString();
        this.specialistId = in.readString();
        this.subscribeSn = in.readString();
        this.crePer = in.readString();
        this.crePerId = in.readString();
    }

    /**
     * The Parcelable framework finds this public static field by its name, CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<EvaluateBean> CREATOR = new Parcelable.Creator<EvaluateBean>() {
        @Override
        public EvaluateBean createFromParcel(Parcel source) {
            return new EvaluateBean(source);
        }

        @Override
        public EvaluateBean[] newArray(int size) {
            return new EvaluateBean[size];
        }
    };
}
