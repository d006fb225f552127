/*
 * Holds one flat record of twenty-one strings that Gson fills from JSON by their SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. Every value, including
 * ones named like dates or counts, stays the raw string from the JSON; nothing here parses or
 * checks it. The getters and setters only read and replace fields. writeToParcel and the protected
 * Parcel constructor walk the fields in one shared order, which must stay matched when a field is
 * added or removed.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NationwideSalvationBean implements Parcelable {

    /**
     * Gson matches JSON keys to these annotation strings, not to the field names, so a field can
     * be renamed safely only if its annotation keeps the same key.
     */
    @SerializedName("birth")
    private String birth;
    @SerializedName("sex")
    private String sex;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("status")
    private String status;
    @SerializedName("jobStatus")
    private String jobStatus;
    @SerializedName("tel")
    private String tel;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("citylocation")
    private String citylocation;
    @SerializedName("isynOther")
    private String isynOther;
    @SerializedName("hisTime")
    private String hisTime;
    @SerializedName("joinYibao")
    private String joinYibao;
    @SerializedName("nation")
    private String nation;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("xueli")
    private String xueli;
    @SerializedName("id")
    private String id;
    @SerializedName("tablesNum")
    private String tablesNum;
    @SerializedName("hukou")
    private String hukou;
    @SerializedName("name")
    private String name;
    @SerializedName("tableType")
    private String tableType;
    @SerializedName("marry")
    private String marry;
    @SerializedName("crePer")
    private String crePer;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getCitylocation() {
        return citylocation;
    }

    public void setCitylocation(String citylocation) {
        this.citylocation = citylocation;
    }

    public String getIsynOther() {
        return isynOther;
    }

    public void setIsynOther(String isynOther) {
        this.isynOther = isynOther;
    }

    public String getHisTime() {
        return hisTime;
    }

    public void setHisTime(String hisTime) {
        this.hisTime = hisTime;
    }

    public String getJoinYibao() {
        return joinYibao;
    }

    public void setJoinYibao(String joinYibao) {
        this.joinYibao = joinYibao;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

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

    public String getHukou() {
        return hukou;
    }

    public void setHukou(String hukou) {
        this.hukou = hukou;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getMarry() {
        return marry;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and read back as null, so unset values survive
        // the round trip.
        dest.writeString(this.birth);
        dest.writeString(this.sex);
        dest.writeString(this.idCard);
        dest.writeString(this.status);
        dest.writeString(this.jobStatus);
        dest.writeString(this.tel);
        dest.writeString(this.creDt);
        dest.writeString(this.citylocation);
        dest.writeString(this.isynOther);
        dest.writeString(this.hisTime);
        dest.writeString(this.joinYibao);
        dest.writeString(this.nation);
        dest.writeString(this.crePerId);
        dest.writeString(this.xueli);
        dest.writeString(this.id);
        dest.writeString(this.tablesNum);
        dest.writeString(this.hukou);
        dest.writeString(this.name);
        dest.writeString(this.tableType);
        dest.writeString(this.marry);
        dest.writeString(this.crePer);
    }

    /**
     * No-argument constructor for Gson and for code that fills the bean through its setters.
     */
    public NationwideSalvationBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; only the CREATOR below calls it.
     */
    protected NationwideSalvationBean(Parcel in) {
        this.birth = in.readString();
        this.sex = in.readString();
        this.idCard = in.readString();
        this.status = in.readString();
        this.jobStatus = in.readString();
        this.tel = in.readString();
        this.creDt = in.readString();
        this.citylocation = in.readString();
        this.isynOther = in.readString();
        this.hisTime = in.readString();
        this.joinYibao = in.readString();
        this.nation = in.readString();
        this.crePerId = in.readString();
        this.xueli = in.readString();
        this.id = in.readString();
        this.tablesNum = in.readString();
        this.hukou = in.readString();
        this.name = in.readString();
        this.tableType = in.readString();
        this.marry = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Android finds this public static field by the exact name CREATOR; createFromParcel defers to
     * the protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<NationwideSalvationBean> CREATOR = new Parcelable.Creator<NationwideSalvationBean>() {
        @Override
        public NationwideSalvationBean createFromParcel(Parcel source) {
            return new NationwideSalvationBean(source);
        }

        @Override
        public NationwideSalvationBean[] newArray(int size) {
            return new NationwideSalvationBean[size];
        }
    };
}
