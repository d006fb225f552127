/*
 * Holds a topic's detail values, bound to JSON keys through Gson's @SerializedName and passed
 * between Android components through a Parcel. writeToParcel and the Parcel constructor share one
 * fixed order (a string, a flag byte, an int and four strings), so they must be edited together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicDetailBean implements Parcelable {

            @SerializedName("id")
            private String id;
            @SerializedName("isFollow")
            private boolean isFollow;
            @SerializedName("replyCount")
            private int replyCount;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("photoId")
            private String photoId;
            @SerializedName("creDt")
            private String creDt;
            @SerializedName("url")
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.replyCount);
        dest.writeString(this.nickName);
        dest.writeString(this.photoId);
        dest.writeString(this.creDt);
        dest.writeString(this.url);
    }

    /**
     * Gson uses this no-arg constructor when it is present, so fields start at their Java defaults
     * before JSON values are applied.
     */
    public TopicDetailBean() {
    }

    /**
     * Reads the seven values in the order writeToParcel wrote them; a null string on either side
     * stays null.
     */
    protected TopicDetailBean(Parcel in) {
        this.id = in.readString();
        this.isFollow = in.readByte() != 0;
        this.replyCount = in.readInt();
        this.nickName = in.readString();
        this.photoId = in.readString();
        this.creDt = in.readString();
        this.url = in.readString();
    }

    /**
     * createFromParcel builds a fresh instance on each call through the protected constructor.
     */
    public static final Parcelable.Creator<TopicDetailBean> CREATOR = new Parcelable.Creator<TopicDetailBean>() {
        @Override
        public TopicDetailBean createFromParcel(Parcel source) {
            return new TopicDetailBean(source);
        }

        @Override
        public TopicDetailBean[] newArray(int size) {
            return new TopicDetailBean[size];
        }
    };
}
