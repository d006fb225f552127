/*
 * Holds a set of notification preferences as five boolean switches plus an int id, and extends
 * DBFlow's BaseModel while also implementing Parcelable. A new instance starts with every switch
 * on because the field initializers set each to true. writeToParcel writes the id and then one
 * byte per switch, and the protected Parcel constructor reads them back in the same order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Description : 极光推送设置
 */

public class NoticeBean extends BaseModel implements Parcelable {
    /**
     * Left at 0 unless set through setId or read from a parcel.
     */
    private int id;
    /**
     * Field initializers run before any constructor body, so the Parcel constructor overwrites
     * these defaults with the parcelled values.
     */
    private boolean isShowSystemNotice = true;// 系统通知 默认值true
    private boolean isShowConsultingNotice = true;// 咨询提醒 默认值true
    private boolean isShowEventNotice = true;// 活动通知 默认值true
    private boolean isShowSubscriptionNotice = true;// 预约通知 默认值true
    private boolean isOpenSound = true;// 声音 默认值true

    public NoticeBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShowSystemNotice() {
        return isShowSystemNotice;
    }

    public void setShowSystemNotice(boolean showSystemNotice) {
        isShowSystemNotice = showSystemNotice;
    }

    public boolean isShowConsultingNotice() {
        return isShowConsultingNotice;
    }

    public void setShowConsultingNotice(boolean showConsultingNotice) {
        isShowConsultingNotice = showConsultingNotice;
    }

    public boolean isShowEventNotice() {
        return isShowEventNotice;
    }

    public void setShowEventNotice(boolean showEventNotice) {
        isShowEventNotice = showEventNotice;
    }

    public boolean isShowSubscriptionNotice() {
        return isShowSubscriptionNotice;
    }

    public void setShowSubscriptionNotice(boolean showSubscriptionNotice) {
        isShowSubscriptionNotice = showSubscriptionNotice;
    }

    public boolean isOpenSound() {
        return isOpenSound;
    }

    public void setOpenSound(boolean openSound) {
        isOpenSound = openSound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in the Parcel constructor: the int id first, then the
        // five switch bytes.
        dest.writeInt(this.id);
        dest.writeByte(this.isShowSystemNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowConsultingNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowEventNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowSubscriptionNotice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenSound ? (byte) 1 : (byte) 0);
    }

    protected NoticeBean(Parcel in) {
        this.id = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.isShowSystemNotice = in.readByte() != 0;
        this.isShowConsultingNotice = in.readByte() != 0;
        this.isShowEventNotice = in.readByte() != 0;
        this.isShowSubscriptionNotice = in.readByte() != 0;
        this.isOpenSound = in.readByte() != 0;
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
