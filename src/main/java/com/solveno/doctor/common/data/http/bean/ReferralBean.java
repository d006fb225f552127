/*
 * Describes one referral entry made of user and specialist fields, which Gson fills from the
 * annotated keys either directly or through objectFromData. The same object can be written to an
 * Android Parcel and rebuilt from one. writeToParcel emits fourteen scalar values and then the
 * photo list, and the protected constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的转诊列表
 */

public class ReferralBean implements Parcelable {

    @SerializedName("userEntity")
    private String userEntity;
    @SerializedName("userSex")
    private String userSex;
    @SerializedName("userPhoto")
    private String userPhoto;
    @SerializedName("specialistName")
    private String specialistName;
    @SerializedName("userName")
    private String userName;
    @SerializedName("creDt")
    private String creDt;
    /**
     * A String here, unlike the int userAge in PerviewMedicalRecordBean, so Gson accepts a JSON
     * number or any text and no numeric check takes place.
     */
    @SerializedName("userAge")
    private String userAge;
    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("intro")
    private String intro;
    /**
     * A JSON boolean that stays false when the key is missing; it goes into the parcel as a single
     * byte.
     */
    @SerializedName("haveCase")
    private boolean haveCase;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("id")
    private String id;
    @SerializedName("userType")
    private String userType;
    @SerializedName("actionName")
    private String actionName;
    /**
     * Null when the key is absent; the getter hands out this same list object, not a copy.
     */
    @SerializedName("neatenPhotos")
    private List<String> neatenPhotos;

    /**
     * Builds a new Gson on each call; null input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ReferralBean objectFromData(String str) {

        return new Gson().fromJson(str, ReferralBean.class);
    }

    public String getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(String userEntity) {
        this.userEntity = userEntity;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getSpecialistName() {
        return specialistName;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getBelongsHospital() {
        return belongsHospital;
    }

    public void setBelongsHospital(String belongsHospital) {
        this.belongsHospital = belongsHospital;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public List<String> getNeatenPhotos() {
        return neatenPhotos;
    }

    public void setNeatenPhotos(List<String> neatenPhotos) {
        this.neatenPhotos = neatenPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these fourteen values and then the list in exactly this
     * sequence, so a field added to one method must go at the same place in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userEntity);
        dest.writeString(this.userSex);
        dest.writeString(this.userPhoto);
        dest.writeString(this.specialistName);
        dest.writeString(this.userName);
        dest.writeString(this.creDt);
        dest.writeString(this.userAge);
        dest.writeString(this.belongsHospital);
        dest.writeString(this.intro);
        // haveCase sits between the strings as one byte, 1 or 0, so the reader must call readByte
        // at this same position or every later string shifts.
        dest.writeByte(this.haveCase ? (byte) 1 : (byte) 0);
        dest.writeString(this.postTitle);
        dest.writeString(this.id);
        dest.writeString(this.userType);
        dest.writeString(this.actionName);
        // A null list is written as a count of -1 and reads back as null, not as an empty list.
        dest.writeStringList(this.neatenPhotos);
    }

    /**
     * Needed for new ReferralBean(), since the Parcel constructor removes the implicit no-argument
     * one.
     */
    public ReferralBean() {
    }

    /**
     * Protected, so rebuilding normally goes through CREATOR; a string written as null reads back
     * as null.
     */
    protected ReferralBean(Parcel in) {
        this.userEntity = in.readString();
        this.userSex = in.readString();
        this.userPhoto = in.readString();
        this.specialistName = in.readString();
        this.userName = in.readString();
        this.creDt = in.readString();
        this.userAge = in.readString();
        this.belongsHospital = in.readString();
        this.intro = in.readString();
        // Any nonzero byte is read as true, so the 1 or 0 written earlier round-trips unchanged.
        this.haveCase = in.readByte() != 0;
        this.postTitle = in.readString();
        this.id = in.readString();
        this.userType = in.readString();
        this.actionName = in.readString();
        // Read last because it was written last; createStringArrayList builds a new ArrayList, or
        // returns null for the -1 marker.
        this.neatenPhotos = in.createStringArrayList();
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the protected
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<ReferralBean> CREATOR = new Parcelable.Creator<ReferralBean>() {
        @Override
        public ReferralBean createFromParcel(Parcel source) {
            return new ReferralBean(source);
        }

        @Override
        public ReferralBean[] newArray(int size) {
            return new ReferralBean[size];
        }
    };
}
