/*
 * Holds one topic record that Gson fills from JSON by the keys in the @SerializedName annotations,
 * and that Android can pass between components as a Parcel. writeToParcel writes the twelve fields
 * in a fixed sequence, and the Parcel constructor reads them back in that same sequence, so the
 * two lists must change together. CREATOR is what the platform calls to rebuild instances. The
 * getters and setters give direct access to each field and do no checking.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicBean implements Parcelable {

    /**
     * Each annotation names the JSON key Gson reads into the field below it, so renaming the Java
     * field is harmless but editing the string changes which key is matched.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("desc")
    private String desc;
    @SerializedName("subjectName")
    private String subjectName;
    /**
     * The int fields stay 0 when their JSON key is absent, while missing string fields stay null.
     */
    @SerializedName("replyCount")
    private int replyCount;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("boardName")
    private String boardName;
    @SerializedName("viewCount")
    private int viewCount;
    @SerializedName("boardCode")
    private String boardCode;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("crePer")
    private String crePer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getBoardCode() {
        return boardCode;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout, with strings and ints interleaved exactly as the Parcel
        // constructor reads them: replyCount is the fourth value and viewCount the ninth. Moving
        // or adding a field on one side only shifts every later read onto the wrong value. Null
        // strings survive, because writeString records null and readString returns it.
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.subjectName);
        dest.writeInt(this.replyCount);
        dest.writeString(this.nickName);
        dest.writeString(this.photoId);
        dest.writeString(this.creDt);
        dest.writeString(this.boardName);
        dest.writeInt(this.viewCount);
        dest.writeString(this.boardCode);
        dest.writeString(this.crePerId);
        dest.writeString(this.crePer);
    }

    /**
     * Leaves every string null and both counts 0 until the setters or Gson fill them.
     */
    public TopicBean() {
    }

    /**
     * Rebuilds a topic from a Parcel written by writeToParcel, reading the same twelve values with
     * matching readString and readInt calls.
     */
    protected TopicBean(Parcel in) {
        this.id = in.readString();
        this.desc = in.readString();
        this.subjectName = in.readString();
        this.replyCount = in.readInt();
        this.nickName = in.readString();
        this.photoId = in.readString();
        this.creDt = in.readString();
        this.boardName = in.readString();
        this.viewCount = in.readInt();
        this.boardCode = in.readString();
        this.crePerId = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Turns Parcel data back into a TopicBean, and allocates empty typed arrays of the requested
     * size when the platform unparcels many at once.
     */
    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {

        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }

    };
}
