/*
 * Models a reply on a topic together with a list of menu entries, which Gson fills from the
 * "replyBody" and "menuBodys" JSON keys and which Android can pass between components as a Parcel.
 * The outer writeToParcel delegates to the nested types: it writes the reply as a whole Parcelable
 * and the entries as a typed list. The Parcel constructor reads them back through ReplyBodyBean's
 * class loader and MenuBodysBean.CREATOR. Each of the three classes keeps its own write and read
 * sequences in matching order, and each has a CREATOR the platform uses to rebuild it.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicCommentBean implements Parcelable {

    /**
     * May be null when the key is missing. writeParcelable and readParcelable both accept null, so
     * an absent reply survives parcelling.
     */
    @SerializedName("replyBody")
    private ReplyBodyBean replyBody;
    /**
     * Gson builds this as a list of MenuBodysBean from the JSON array, and leaves it null if the
     * key is absent.
     */
    @SerializedName("menuBodys")
    private List<MenuBodysBean> menuBodys;

    public ReplyBodyBean getReplyBody() {
        return replyBody;
    }

    public void setReplyBody(ReplyBodyBean replyBody) {
        this.replyBody = replyBody;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean and in
     * anything parcelled from it later.
     */
    public List<MenuBodysBean> getMenuBodys() {
        return menuBodys;
    }

    public void setMenuBodys(List<MenuBodysBean> menuBodys) {
        this.menuBodys = menuBodys;
    }

    /**
     * Reply content with ten fields, eight strings and two ints, parcelled in declaration order.
     */
    public static class ReplyBodyBean implements Parcelable {

        @SerializedName("photoId")
        private String photoId;
        @SerializedName("nickName")
        private String nickName;
        /**
         * The JSON key here is spelled "replyid", while MenuBodysBean uses "replyId". Gson matches
         * names case-sensitively, so each class only picks up its own spelling.
         */
        @SerializedName("replyid")
        private String replyid;
        @SerializedName("creDt")
        private String creDt;
        @SerializedName("replyContent")
        private String replyContent;
        /**
         * Both counters stay 0 when their keys are missing from the JSON.
         */
        @SerializedName("communityGoodNum")
        private int communityGoodNum;
        @SerializedName("replyNum")
        private int replyNum;
        @SerializedName("crePer")
        private String crePer;
        @SerializedName("crePerId")
        private String crePerId;
        @SerializedName("mobile")
        private String mobile;

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReplyid() {
            return replyid;
        }

        public void setReplyid(String replyid) {
            this.replyid = replyid;
        }

        public String getCreDt() {
            return creDt;
        }

        public void setCreDt(String creDt) {
            this.creDt = creDt;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public int getCommunityGoodNum() {
            return communityGoodNum;
        }

        public void setCommunityGoodNum(int communityGoodNum) {
            this.communityGoodNum = communityGoodNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public String getCrePer() {
            return crePer;
        }

        public void setCrePer(String crePer) {
            this.crePer = crePer;
        }

        public String getCrePerId() {
            return crePerId;
        }

        public void setCrePerId(String crePerId) {
            this.crePerId = crePerId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Leaves all strings null and both counters 0 until Gson or the setters fill them.
         */
        public ReplyBodyBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is photoId, nickName, replyid, creDt and replyContent, then the two
            // ints, then crePer, crePerId and mobile. A Parcel stores values without names, so the
            // constructor below must read them in exactly this order.
            dest.writeString(this.photoId);
            dest.writeString(this.nickName);
            dest.writeString(this.replyid);
            dest.writeString(this.creDt);
            dest.writeString(this.replyContent);
            dest.writeInt(this.communityGoodNum);
            dest.writeInt(this.replyNum);
            dest.writeString(this.crePer);
            dest.writeString(this.crePerId);
            dest.writeString(this.mobile);
        }

        /**
         * Mirrors writeToParcel line for line. communityGoodNum is the sixth value and replyNum
         * the seventh, and both are read with readInt because they were written with writeInt.
         */
        protected ReplyBodyBean(Parcel in) {
            this.photoId = in.readString();
            this.nickName = in.readString();
            this.replyid = in.readString();
            this.creDt = in.readString();
            this.replyContent = in.readString();
            this.communityGoodNum = in.readInt();
            this.replyNum = in.readInt();
            this.crePer = in.readString();
            this.crePerId = in.readString();
            this.mobile = in.readString();
        }

        /**
         * readParcelable in the outer bean finds this static field by reflection, so it must keep
         * this name and stay public static.
         */
        public static final Parcelable.Creator<ReplyBodyBean> CREATOR = new Parcelable.Creator<ReplyBodyBean>() {

            @Override
            public ReplyBodyBean createFromParcel(Parcel source) {
                return new ReplyBodyBean(source);
            }

            @Override
            public ReplyBodyBean[] newArray(int size) {
                return new ReplyBodyBean[size];
            }

        };
    }

    /**
     * A menu entry attached to a reply. All nine fields are strings, including status, tag and
     * isShow, so their values are kept as text rather than converted to other types.
     */
    public static class MenuBodysBean implements Parcelable {

        @SerializedName("uid")
        private String uid;
        @SerializedName("goodMenu")
        private String goodMenu;
        @SerializedName("status")
        private String status;
        @SerializedName("tag")
        private String tag;
        @SerializedName("replyId")
        private String replyId;
        @SerializedName("url")
        private String url;
        @SerializedName("isShow")
        private String isShow;
        @SerializedName("topicId")
        private String topicId;
        @SerializedName("replyContent")
        private String replyContent;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGoodMenu() {
            return goodMenu;
        }

        public void setGoodMenu(String goodMenu) {
            this.goodMenu = goodMenu;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public MenuBodysBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nine writeString calls in declaration order; the Parcel constructor reads exactly
            // nine strings back in the same order.
            dest.writeString(this.uid);
            dest.writeString(this.goodMenu);
            dest.writeString(this.status);
            dest.writeString(this.tag);
            dest.writeString(this.replyId);
            dest.writeString(this.url);
            dest.writeString(this.isShow);
            dest.writeString(this.topicId);
            dest.writeString(this.replyContent);
        }

        /**
         * Mirrors writeToParcel, from uid first to replyContent last. Adding a field means adding
         * it at the same position in both methods.
         */
        protected MenuBodysBean(Parcel in) {
            this.uid = in.readString();
            this.goodMenu = in.readString();
            this.status = in.readString();
            this.tag = in.readString();
            this.replyId = in.readString();
            this.url = in.readString();
            this.isShow = in.readString();
            this.topicId = in.readString();
            this.replyContent = in.readString();
        }

        /**
         * The outer bean passes this directly to createTypedArrayList, so its createFromParcel
         * rebuilds each list element.
         */
        public static final Parcelable.Creator<MenuBodysBean> CREATOR = new Parcelable.Creator<MenuBodysBean>() {

            @Override
            public MenuBodysBean createFromParcel(Parcel source) {
                return new MenuBodysBean(source);
            }

            @Override
            public MenuBodysBean[] newArray(int size) {
                return new MenuBodysBean[size];
            }

        };
    }

    /**
     * Returns 0 because neither the outer bean nor its nested objects hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the reply's class name before its fields so readParcelable can
        // find the matching CREATOR. writeTypedList stores only a length and the element data,
        // which is why the reader must supply MenuBodysBean.CREATOR itself. A null list is written
        // as length -1 and comes back as null, and an empty list comes back empty.
        dest.writeParcelable(this.replyBody, flags);
        dest.writeTypedList(this.menuBodys);
    }

    public TopicCommentBean() {
    }

    /**
     * Reads in the same two-step order as writeToParcel. ReplyBodyBean's class loader lets
     * readParcelable resolve the stored class name of the nested reply.
     */
    protected TopicCommentBean(Parcel in) {
        this.replyBody = in.readParcelable(ReplyBodyBean.class.getClassLoader());
        this.menuBodys = in.createTypedArrayList(MenuBodysBean.CREATOR);
    }

    /**
     * Turns Parcel data back into a TopicCommentBean, and allocates empty typed arrays of the
     * requested size for batch unparcelling.
     */
    public static final Parcelable.Creator<TopicCommentBean> CREATOR = new Parcelable.Creator<TopicCommentBean>() {

        @Override
        public TopicCommentBean createFromParcel(Parcel source) {
            return new TopicCommentBean(source);
        }

        @Override
        public TopicCommentBean[] newArray(int size) {
            return new TopicCommentBean[size];
        }

    };
}
