/*
 * Holds a record of 22 values that Gson fills from a JSON string and that Android passes between
 * components through a Parcel. objectFromData is the parsing entry point and relies on the
 * @SerializedName keys to bind JSON fields. writeToParcel and the Parcel constructor walk the same
 * fixed order: fourteen strings, two flag bytes, a string, an int, a string list and three
 * strings. Any field change therefore has to be made in both places at the same position.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreatmentBean implements Parcelable {

    @SerializedName("memberUserId")
    private String memberUserId;
    @SerializedName("neatenContent")
    private String neatenContent;
    @SerializedName("relationTypeTextId")
    private String relationTypeTextId;
    @SerializedName("sex")
    private String sex;
    @SerializedName("specialistName")
    private String specialistName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("diagnosis")
    private String diagnosis;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("planDate")
    private String planDate;
    @SerializedName("tableName")
    private String tableName;
    @SerializedName("relationTypeText")
    private String relationTypeText;
    @SerializedName("msId")
    private String msId;
    /**
     * JSON true or false; when absent from the input it stays false, the same as an explicit
     * false.
     */
    @SerializedName("onlineSta")
    private boolean onlineSta;
    @SerializedName("haveCase")
    private boolean haveCase;
    @SerializedName("postTitle")
    private String postTitle;
    /**
     * Stays 0 when the JSON has no age key, which cannot be told apart from an age of 0.
     */
    @SerializedName("age")
    private int age;
    /**
     * Stays null when the key is absent; the Parcel round trip keeps null as null and an empty
     * list as empty.
     */
    @SerializedName("neatenPhotos")
    private List<String> neatenPhotos;
    /**
     * Kept as a String, unlike onlineSta and haveCase, so it is parcelled with writeString rather
     * than as a byte.
     */
    @SerializedName("isInterrogation")
    private String isInterrogation;
    @SerializedName("planContent")
    private String planContent;
    @SerializedName("msTitle")
    private String msTitle;

    public static TreatmentBean objectFromData(String str) {

        return new Gson().fromJson(str, TreatmentBean.class);
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getNeatenContent() {
        return neatenContent;
    }

    public void setNeatenContent(String neatenContent) {
        this.neatenContent = neatenContent;
    }

    public String getRelationTypeTextId() {
        return relationTypeTextId;
    }

    public void setRelationTypeTextId(String relationTypeTextId) {
        this.relationTypeTextId = relationTypeTextId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpecialistName() {
        return specialistName;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getRelationTypeText() {
        return relationTypeText;
    }

    public void setRelationTypeText(String relationTypeText) {
        this.relationTypeText = relationTypeText;
    }

    public String getMsId() {
        return msId;
    }

    public void setMsId(String msId) {
        this.msId = msId;
    }

    public boolean isOnlineSta() {
        return onlineSta;
    }

    public void setOnlineSta(boolean onlineSta) {
        this.onlineSta = onlineSta;
    }

    public boolean isHaveCase() {
        return haveCase;
    }

    public void setHaveCase(boolean haveCase) {
        this.haveCase = haveCase;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<String> getNeatenPhotos() {
        return neatenPhotos;
    }

    public void setNeatenPhotos(List<String> neatenPhotos) {
        this.neatenPhotos = neatenPhotos;
    }

    public String getIsInterrogation() {
        return isInterrogation;
    }

    public void setIsInterrogation(String isInterrogation) {
        this.isInterrogation = isInterrogation;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public String getMsTitle() {
        return msTitle;
    }

    public void setMsTitle(String msTitle) {
        this.msTitle = msTitle;
    }

    /**
     * Needed besides the Parcel constructor so Gson and plain callers can create an empty
     * instance; every field starts as null, 0 or false.
     */
    public TreatmentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberUserId);
        dest.writeString(this.neatenContent);
        dest.writeString(this.relationTypeTextId);
        dest.writeString(this.sex);
        dest.writeString(this.specialistName);
        dest.writeString(this.mobile);
        dest.writeString(this.photoId);
        dest.writeString(this.diagnosis);
        dest.writeString(this.memberName);
        dest.writeString(this.creDt);
        dest.writeString(this.planDate);
        dest.writeString(this.tableName);
        dest.writeString(this.relationTypeText);
        dest.writeString(this.msId);
        // Each flag is one byte, 1 for true and 0 for false.
        dest.writeByte(this.onlineSta ? (byte) 1 : (byte) 0);
        dest.writeByte(this.haveCase ? (byte) 1 : (byte) 0);
        dest.writeString(this.postTitle);
        dest.writeInt(this.age);
        // writeStringList records a null list distinctly from an empty one, and
        // createStringArrayList restores that difference on the other side.
        dest.writeStringList(this.neatenPhotos);
        dest.writeString(this.isInterrogation);
        dest.writeString(this.planContent);
        dest.writeString(this.msTitle);
    }

    /**
     * Mirrors writeToParcel value for value; it is protected, so reconstruction from a Parcel goes
     * through CREATOR.
     */
    protected TreatmentBean(Parcel in) {
        this.memberUserId = in.readString();
        this.neatenContent = in.readString();
        this.relationTypeTextId = in.readString();
        this.sex = in.readString();
        this.specialistName = in.readString();
        this.mobile = in.readString();
        this.photoId = in.readString();
        this.diagnosis = in.readString();
        this.memberName = in.readString();
        this.creDt = in.readString();
        this.planDate = in.readString();
        this.tableName = in.readString();
        this.relationTypeText = in.readString();
        this.msId = in.readString();
        // Any nonzero byte reads as true.
        this.onlineSta = in.readByte() != 0;
        this.haveCase = in.readByte() != 0;
        this.postTitle = in.readString();
        this.age = in.readInt();
        // Creates a new ArrayList from the stored strings, so the rebuilt bean does not share its
        // list object with the sender's.
        this.neatenPhotos = in.createStringArrayList();
        this.isInterrogation = in.readString();
        this.planContent = in.readString();
        this.msTitle = in.readString();
    }

    /**
     * Creator resolves without qualification because this class implements Parcelable, which
     * declares that nested interface.
     */
    public static final Creator<TreatmentBean> CREATOR = new Creator<TreatmentBean>() {
        @Override
        public TreatmentBean createFromParcel(Parcel source) {
            return new TreatmentBean(source);
        }

        @Override
        public TreatmentBean[] newArray(int size) {
            return new TreatmentBean[size];
        }
    };
}
