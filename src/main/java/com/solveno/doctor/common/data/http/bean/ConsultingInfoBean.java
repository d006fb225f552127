/*
 * Parcelable data holder for one message record. It is built from JSON with Gson through
 * objectFromData and moved between Android components through Parcel, with writeToParcel and the
 * Parcel constructor sharing one field order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ConsultingInfoBean implements Parcelable{

    /**
     * Uses a new Gson instance per call. A null string returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ConsultingInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, ConsultingInfoBean.class);
    }

    @SerializedName("msgType")
    private String msgType;
    @SerializedName("msgContent")
    private String msgContent;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("creDt")
    private String creDt;
    /**
     * Int field, so a missing JSON value leaves it at 0.
     */
    @SerializedName("siteType")
    private int siteType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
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

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgType);
        dest.writeString(this.msgContent);
        dest.writeString(this.photoId);
        dest.writeString(this.creDt);
        dest.writeInt(this.siteType);
    }

    public ConsultingInfoBean() {
    }

    /**
     * Reads values in write order. Null strings written earlier come back as null.
     */
    protected ConsultingInfoBean(Parcel in) {
        this.msgType = in.readString();
        this.msgContent = in.readString();
        this.photoId = in.readString();
        this.creDt = in.readString();
        this.siteType = in.readInt();
    }

    /**
     * Public static CREATOR that Android requires to rebuild this class from a Parcel. It
     * delegates to the protected constructor.
     */
    public static final Creator<ConsultingInfoBean> CREATOR = new Creator<ConsultingInfoBean>() {
        @Override
        public ConsultingInfoBean createFromParcel(Parcel source) {
            return new ConsultingInfoBean(source);
        }

        @Override
        public ConsultingInfoBean[] newArray(int size) {
            return new ConsultingInfoBean[size];
        }
    };
}
