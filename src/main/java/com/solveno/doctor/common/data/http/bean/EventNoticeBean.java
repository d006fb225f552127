/*
 * Carries one notice entry as six strings and moves it across Android component boundaries in a
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR rebuilds an instance
 * through the protected constructor, which reads them in the same order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EventNoticeBean implements Parcelable {

    /**
     * This is a String rather than a boolean, so it holds whatever text is set, and nothing in the
     * class interprets it.
     */
    private String isNewSee;
    private String msgTitle;
    private String openUrl;
    private String creDt;
    private String msgCoverPic;
    private String msgTag;

    public String getIsNewSee() {
        return isNewSee;
    }

    public void setIsNewSee(String isNewSee) {
        this.isNewSee = isNewSee;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getMsgCoverPic() {
        return msgCoverPic;
    }

    public void setMsgCoverPic(String msgCoverPic) {
        this.msgCoverPic = msgCoverPic;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor below reads. Reordering
        // one side without the other shifts every later string into the wrong field.
        dest.writeString(this.isNewSee);
        dest.writeString(this.msgTitle);
        dest.writeString(this.openUrl);
        dest.writeString(this.creDt);
        dest.writeString(this.msgCoverPic);
        dest.writeString(this.msgTag);
    }

    public EventNoticeBean() {
    }

    protected EventNoticeBean(Parcel in) {
        this.isNewSee = in.readString();
        this.msgTitle = in.readString();
        this.openUrl = in.readString();
        this.creDt = in.readString();
        this.msgCoverPic = in.readString();
        this.msgTag = in.readString();
    }

    /**
     * The framework finds this field under the name CREATOR. newArray returns an array of nulls
     * for the caller to fill.
     */
    public static final Parcelable.Creator<EventNoticeBean> CREATOR = new Parcelable.Creator<EventNoticeBean>() {
        @Override
        public EventNoticeBean createFromParcel(Parcel source) {
            return new EventNoticeBean(source);
        }

        @Override
        public EventNoticeBean[] newArray(int size) {
            return new EventNoticeBean[size];
        }
    };
}
