/*
 * Holds one record of twenty-one String fields as Gson decodes them from JSON, and lets Android
 * copy it through a Parcel. Gson fills the fields by their @SerializedName keys, and the accessors
 * read and change them. writeToParcel and the Parcel constructor move every field in one fixed
 * order, and CREATOR rebuilds instances from that data.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson stores a JSON number such as 12 as "12", and a missing key
 * leaves the field null rather than empty.
 */
public class NarumiSalvationBean implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("tablesNum")
    private String tablesNum;
    @SerializedName("tissueName")
    private String tissueName;
    @SerializedName("tissueAllName")
    private String tissueAllName;
    @SerializedName("tissueTle")
    private String tissueTle;
    @SerializedName("tissueIdCard")
    private String tissueIdCard;
    @SerializedName("userEmail")
    private String userEmail;
    /**
     * The annotation value must match the server's key character for character; any other spelling
     * would leave this field null after parsing.
     */
    @SerializedName("userAdress")
    private String userAdress;
    @SerializedName("setupTime")
    private String setupTime;
    @SerializedName("memberNum")
    private String memberNum;
    /**
     * A String flag rather than a boolean; which values it takes is decided by the JSON source,
     * and nothing here checks them.
     */
    @SerializedName("yesNoMedia")
    private String yesNoMedia;
    @SerializedName("mediaText")
    private String mediaText;
    @SerializedName("publicityName")
    private String publicityName;
    @SerializedName("publicityTel")
    private String publicityTel;
    @SerializedName("yesNoCharity")
    private String yesNoCharity;
    @SerializedName("charityText")
    private String charityText;
    @SerializedName("groupText")
    private String groupText;
    @SerializedName("yesNohuiji")
    private String yesNohuiji;
    @SerializedName("crePer")
    private String crePer;
    @SerializedName("status")
    private String status;
    @SerializedName("creDt")
    private String creDt;

    /**
     * Plain accessors with no validation, so any field may be null when read back.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTablesNum() {
        return tablesNum;
    }

    public void setTablesNum(String tablesNum) {
        this.tablesNum = tablesNum;
    }

    public String getTissueName() {
        return tissueName;
    }

    public void setTissueName(String tissueName) {
        this.tissueName = tissueName;
    }

    public String getTissueAllName() {
        return tissueAllName;
    }

    public void setTissueAllName(String tissueAllName) {
        this.tissueAllName = tissueAllName;
    }

    public String getTissueTle() {
        return tissueTle;
    }

    public void setTissueTle(String tissueTle) {
        this.tissueTle = tissueTle;
    }

    public String getTissueIdCard() {
        return tissueIdCard;
    }

    public void setTissueIdCard(String tissueIdCard) {
        this.tissueIdCard = tissueIdCard;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getYesNoMedia() {
        return yesNoMedia;
    }

    public void setYesNoMedia(String yesNoMedia) {
        this.yesNoMedia = yesNoMedia;
    }

    public String getMediaText() {
        return mediaText;
    }

    public void setMediaText(String mediaText) {
        this.mediaText = mediaText;
    }

    public String getPublicityName() {
        return publicityName;
    }

    public void setPublicityName(String publicityName) {
        this.publicityName = publicityName;
    }

    public String getPublicityTel() {
        return publicityTel;
    }

    public void setPublicityTel(String publicityTel) {
        this.publicityTel = publicityTel;
    }

    public String getYesNoCharity() {
        return yesNoCharity;
    }

    public void setYesNoCharity(String yesNoCharity) {
        this.yesNoCharity = yesNoCharity;
    }

    public String getCharityText() {
        return charityText;
    }

    public void setCharityText(String charityText) {
        this.charityText = charityText;
    }

    public String getGroupText() {
        return groupText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public String getYesNohuiji() {
        return yesNohuiji;
    }

    public void setYesNohuiji(String yesNohuiji) {
        this.yesNohuiji = yesNohuiji;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tablesNum);
        dest.writeString(this.tissueName);
        dest.writeString(this.tissueAllName);
        dest.writeString(this.tissueTle);
        dest.writeString(this.tissueIdCard);
        dest.writeString(this.userEmail);
        dest.writeString(this.userAdress);
        dest.writeString(this.setupTime);
        dest.writeString(this.memberNum);
        dest.writeString(this.yesNoMedia);
        dest.writeString(this.mediaText);
        dest.writeString(this.publicityName);
        dest.writeString(this.publicityTel);
        dest.writeString(this.yesNoCharity);
        dest.writeString(this.charityText);
        dest.writeString(this.groupText);
        dest.writeString(this.yesNohuiji);
        dest.writeString(this.crePer);
        dest.writeString(this.status);
        dest.writeString(this.creDt);
    }

    /**
     * Required once the Parcel constructor exists, since Java then drops the implicit no-argument
     * one. It leaves every field null until Gson or a setter fills it.
     */
    public NarumiSalvationBean() {
    }

    /**
     * Reads the twenty-one strings in the same order writeToParcel wrote them. A field written as
     * null comes back as null, not as an empty string.
     */
    protected NarumiSalvationBean(Parcel in) {
        this.id = in.readString();
        this.tablesNum = in.readString();
        this.tissueName = in.readString();
        this.tissueAllName = in.readString();
        this.tissueTle = in.readString();
        this.tissueIdCard = in.readString();
        this.userEmail = in.readString();
        this.userAdress = in.readString();
        this.setupTime = in.readString();
        this.memberNum = in.readString();
        this.yesNoMedia = in.readString();
        this.mediaText = in.readString();
        this.publicityName = in.readString();
        this.publicityTel = in.readString();
        this.yesNoCharity = in.readString();
        this.charityText = in.readString();
        this.groupText = in.readString();
        this.yesNohuiji = in.readString();
        this.crePer = in.readString();
        this.status = in.readString();
        this.creDt = in.readString();
    }

    /**
     * Android finds this public static field by name when unmarshalling, so its name and modifiers
     * must stay as they are.
     */
    public static final Parcelable.Creator<NarumiSalvationBean> CREATOR = new Parcelable.Creator<NarumiSalvationBean>() {
        @Override
        public NarumiSalvationBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new NarumiSalvationBean(source);
        }

        @Override
        public NarumiSalvationBean[] newArray(int size) {
            // Returns an array of the given length with all slots null, for the framework to fill.
            return new NarumiSalvationBean[size];
        }
    };
}
