/*
 * Carries one content record as seventeen fields, all strings except the int hits, and makes it
 * Parcelable so it can travel in Intents or Bundles. Values enter through the setters and leave
 * through the getters. writeToParcel and the Parcel constructor copy them into and out of a Parcel
 * in one shared field order. toString prints every field for logging or debugging.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentBean implements Parcelable {

    /**
     * guidance :
     * status :
     * ids :
     * subject :
     * contentModuleType :
     * creDt :
     * pubDt :
     * contentType :
     * crePerId :
     * id :
     * content :
     * hits : 0
     * flag :
     * source :
     * photoId :
     * top :
     * crePer :
     */
    private String guidance;
    private String status;
    private String ids;
    private String subject;
    private String contentModuleType;
    private String creDt;
    private String pubDt;
    private String contentType;
    private String crePerId;
    private String id;
    private String content;
    /**
     * hits is the only primitive field, so it is 0 when never set, while every String field stays
     * null until set.
     */
    private int hits;
    private String flag;
    private String source;
    private String photoId;
    private String top;
    private String crePer;

    public String getGuidance() {
        return guidance;
    }

    public void setGuidance(String guidance) {
        this.guidance = guidance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContentModuleType() {
        return contentModuleType;
    }

    public void setContentModuleType(String contentModuleType) {
        this.contentModuleType = contentModuleType;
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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHits() {
        return hits;
    }

    /**
     * There is no range check: a negative or any other int value is stored as given.
     */
    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes, for example subject='null', which
        // looks the same as a subject holding the four letters null. content is printed whole,
        // however long it is.
        return "ContentBean{" +
                "guidance='" + guidance + '\'' +
                ", status='" + status + '\'' +
                ", ids='" + ids + '\'' +
                ", subject='" + subject + '\'' +
                ", contentModuleType='" + contentModuleType + '\'' +
                ", creDt='" + creDt + '\'' +
                ", pubDt='" + pubDt + '\'' +
                ", contentType='" + contentType + '\'' +
                ", crePerId='" + crePerId + '\'' +
                ", id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", hits=" + hits +
                ", flag='" + flag + '\'' +
                ", source='" + source + '\'' +
                ", photoId='" + photoId + '\'' +
                ", top='" + top + '\'' +
                ", crePer='" + crePer + '\'' +
                '}';
    }

    /**
     * 0 tells Android the parcel holds no file descriptors, which holds because only strings and
     * one int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with hits as the twelfth value and the only one
     * written by writeInt. A null String is written as null and reads back as null, so unset
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guidance);
        dest.writeString(this.status);
        dest.writeString(this.ids);
        dest.writeString(this.subject);
        dest.writeString(this.contentModuleType);
        dest.writeString(this.creDt);
        dest.writeString(this.pubDt);
        dest.writeString(this.contentType);
        dest.writeString(this.crePerId);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.hits);
        dest.writeString(this.flag);
        dest.writeString(this.source);
        dest.writeString(this.photoId);
        dest.writeString(this.top);
        dest.writeString(this.crePer);
    }

    public ContentBean() {
    }

    /**
     * Must read in the same order and with the same types as writeToParcel. Reading hits with
     * readString, or swapping two reads, would misalign every later field. It is protected, and
     * CREATOR is the normal way in.
     */
    protected ContentBean(Parcel in) {
        this.guidance = in.readString();
        this.status = in.readString();
        this.ids = in.readString();
        this.subject = in.readString();
        this.contentModuleType = in.readString();
        this.creDt = in.readString();
        this.pubDt = in.readString();
        this.contentType = in.readString();
        this.crePerId = in.readString();
        this.id = in.readString();
        this.content = in.readString();
        this.hits = in.readInt();
        this.flag = in.readString();
        this.source = in.readString();
        this.photoId = in.readString();
        this.top = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        @Override
        public ContentBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new ContentBean[size];
        }
    };
}
