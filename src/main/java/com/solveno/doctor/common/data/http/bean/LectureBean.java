/*
 * Holds one lecture or article record and carries it as a Parcelable. It also gives a readable
 * toString for logging. The twelve String fields and the one int hits are written by writeToParcel
 * and read back by the Parcel constructor in one shared order. Fields are set through the setters,
 * since these fields carry no @SerializedName annotations.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LectureBean implements Parcelable {

    private String content;
    private String guidance;
    private String id;
    /**
     * The only number in the class. It is written with writeInt and reads as 0 when it was never
     * set.
     */
    private int hits;
    private String photoId;
    private String status;
    private String subject;
    private String creDt;
    private String pubDt;
    /**
     * A flag kept as text, not a boolean. Callers compare the string themselves, and null means it
     * was never set.
     */
    private String isRecommend;
    private String crePerId;
    private String crePer;
    /**
     * A reply count kept as a String, while hits is an int. The two counts need different handling
     * before any arithmetic.
     */
    private String replyNumber;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getPubDt() {
        return pubDt;
    }

    public void setPubDt(String pubDt) {
        this.pubDt = pubDt;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    public String getReplyNumber() {
        return replyNumber;
    }

    public void setReplyNumber(String replyNumber) {
        this.replyNumber = replyNumber;
    }

    @Override
    public String toString() {
        // Lists every field. String values are wrapped in single quotes, and hits is printed bare
        // because it is an int. A null String shows as 'null', and content is printed in full, so
        // the output can be long.
        return "LectureBean{" +
                "content='" + content + '\'' +
                ", guidance='" + guidance + '\'' +
                ", id='" + id + '\'' +
                ", hits=" + hits +
                ", photoId='" + photoId + '\'' +
                ", status='" + status + '\'' +
                ", subject='" + subject + '\'' +
                ", creDt='" + creDt + '\'' +
                ", pubDt='" + pubDt + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", crePerId='" + crePerId + '\'' +
                ", crePer='" + crePer + '\'' +
                ", replyNumber='" + replyNumber + '\'' +
                '}';
    }

    /**
     * Leaves every String null and hits at 0 until the setters are called.
     */
    public LectureBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout of the data. Position 4 is hits as an int, and every other
        // position is a string. The constructor must keep the same sequence, or every value after
        // the first mismatch lands in the wrong field.
        dest.writeString(this.content);
        dest.writeString(this.guidance);
        dest.writeString(this.id);
        dest.writeInt(this.hits);
        dest.writeString(this.photoId);
        dest.writeString(this.status);
        dest.writeString(this.subject);
        dest.writeString(this.creDt);
        dest.writeString(this.pubDt);
        dest.writeString(this.isRecommend);
        dest.writeString(this.crePerId);
        dest.writeString(this.crePer);
        dest.writeString(this.replyNumber);
    }

    protected LectureBean(Parcel in) {
        this.content = in.readString();
        this.guidance = in.readString();
        this.id = in.readString();
        // readInt in fourth place, matching writeInt for hits. Every other read here is
        // readString.
        this.hits = in.readInt();
        this.photoId = in.readString();
        this.status = in.readString();
        this.subject = in.readString();
        this.creDt = in.readString();
        this.pubDt = in.readString();
        this.isRecommend = in.readString();
        this.crePerId = in.readString();
        this.crePer = in.readString();
        this.replyNumber = in.readString();
    }

    /**
     * Parcel finds this public static field by the name CREATOR. createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array whose slots all start null.
     */
    public static final Creator<LectureBean> CREATOR = new Creator<LectureBean>() {
        @Override
        public LectureBean createFromParcel(Parcel source) {
            return new LectureBean(source);
        }

        @Override
        public LectureBean[] newArray(int size) {
            return new LectureBean[size];
        }
    };
}
