/*
 * Models a response made of counters, a status code, a time string, one reply body and a list of
 * reply rows, as a tree of beans that Android can pass through a Parcel. Each bean marshals only
 * its own fields. A parent hands each child to writeParcelable or writeTypedList, and on the
 * reading side the child's CREATOR rebuilds it from the same Parcel. Marshalling is positional and
 * carries no field names, so every writeToParcel must emit values in exactly the order its Parcel
 * constructor reads them. The whole tree shares one contiguous stream.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicCommentReplyBean implements Parcelable {

    /**
     * Stored and parcelled independently of rows; nothing here derives it from the length of that
     * list.
     */
    private int total;
    /**
     * Parcelled with writeParcelable, so it may be null, and it is recreated through
     * ReplyBodyBean.CREATOR.
     */
    private ReplyBodyBean replyBody;
    private int code;
    private String nowTime;
    private int size;
    /**
     * May be null: writeTypedList records a null list as a -1 length and createTypedArrayList
     * turns that back into null, while an empty list comes back empty.
     */
    private List<ReplyItemBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ReplyBodyBean getReplyBody() {
        return replyBody;
    }

    public void setReplyBody(ReplyBodyBean replyBody) {
        this.replyBody = replyBody;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this bean.
     */
    public List<ReplyItemBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here and in anything parcelled afterwards.
     */
    public void setRows(List<ReplyItemBean> rows) {
        this.rows = rows;
    }

    /**
     * Single reply body nested in the response; it in turn nests a GoodBodyURLBean and a list of
     * LikeBean entries, so parcelling it walks down two more levels.
     */
    public static class ReplyBodyBean implements Parcelable {

        private String goodMenu;
        private String nickName;
        private String photoId;
        private String creDt;
        private GoodBodyURLBean goodBodyURL;
        private String replyContent;
        private int communityGoodNum;
        private String crePerId;
        /**
         * Read back through LikeBean.CREATOR, so LikeBean has to stay Parcelable with a public
         * CREATOR for this field to round-trip.
         */
        private List<LikeBean> goodLists;

        public String getGoodMenu() {
            return goodMenu;
        }

        public void setGoodMenu(String goodMenu) {
            this.goodMenu = goodMenu;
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

        public GoodBodyURLBean getGoodBodyURL() {
            return goodBodyURL;
        }

        public void setGoodBodyURL(GoodBodyURLBean goodBodyURL) {
            this.goodBodyURL = goodBodyURL;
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

        public String getCrePerId() {
            return crePerId;
        }

        public void setCrePerId(String crePerId) {
            this.crePerId = crePerId;
        }

        public List<LikeBean> getGoodLists() {
            return goodLists;
        }

        public void setGoodLists(List<LikeBean> goodLists) {
            this.goodLists = goodLists;
        }

        /**
         * Zero because none of these beans holds a file descriptor; every describeContents in this
         * file returns the same value for that reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodMenu);
            dest.writeString(this.nickName);
            dest.writeString(this.photoId);
            dest.writeString(this.creDt);
            // writeParcelable stores the class name before the contents and accepts null, which is
            // why the reading side needs a class loader; the caller's flags pass through to the
            // nested write.
            dest.writeParcelable(this.goodBodyURL, flags);
            dest.writeString(this.replyContent);
            dest.writeInt(this.communityGoodNum);
            dest.writeString(this.crePerId);
            dest.writeTypedList(this.goodLists);
        }

        /**
         * No-arg constructor for code that fills the bean through setters; every field starts as
         * null or 0.
         */
        public ReplyBodyBean() {
        }

        /**
         * Reads exactly the nine values writeToParcel wrote, in the same order; it is protected,
         * so code outside the package normally reaches it through CREATOR.
         */
        protected ReplyBodyBean(Parcel in) {
            this.goodMenu = in.readString();
            this.nickName = in.readString();
            this.photoId = in.readString();
            this.creDt = in.readString();
            // The class loader resolves the class name that writeParcelable stored; a null written
            // by the sender comes back as null.
            this.goodBodyURL = in.readParcelable(GoodBodyURLBean.class.getClassLoader());
            this.replyContent = in.readString();
            this.communityGoodNum = in.readInt();
            this.crePerId = in.readString();
            this.goodLists = in.createTypedArrayList(LikeBean.CREATOR);
        }

        /**
         * The framework finds this field by name when unmarshalling, so it must stay public static
         * final and be called CREATOR.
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

        /**
         * Two strings, replyId then url, parcelled in that order by writeToParcel and the Parcel
         * constructor.
         */
        public static class GoodBodyURLBean implements Parcelable {

            private String replyId;
            private String url;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.replyId);
                dest.writeString(this.url);
            }

            public GoodBodyURLBean() {
            }

            /**
             * Reads replyId before url; swapping the two would not fail, it would silently
             * exchange the values.
             */
            protected GoodBodyURLBean(Parcel in) {
                this.replyId = in.readString();
                this.url = in.readString();
            }

            public static final Parcelable.Creator<GoodBodyURLBean> CREATOR = new Parcelable.Creator<GoodBodyURLBean>() {
                @Override
                public GoodBodyURLBean createFromParcel(Parcel source) {
                    return new GoodBodyURLBean(source);
                }

                @Override
                public GoodBodyURLBean[] newArray(int size) {
                    return new GoodBodyURLBean[size];
                }
            };
        }
    }

    /**
     * One entry of rows: a BodyBean followed by a list of MenuBodysBean, parcelled as a nested
     * parcelable and then a typed list.
     */
    public static class ReplyItemBean implements Parcelable {

        private BodyBean body;
        private List<MenuBodysBean> menuBodys;

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public List<MenuBodysBean> getMenuBodys() {
            return menuBodys;
        }

        public void setMenuBodys(List<MenuBodysBean> menuBodys) {
            this.menuBodys = menuBodys;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // body must come before menuBodys because the constructor reads the nested parcelable
            // first and the typed list second.
            dest.writeParcelable(this.body, flags);
            dest.writeTypedList(this.menuBodys);
        }

        public ReplyItemBean() {
        }

        protected ReplyItemBean(Parcel in) {
            // BodyBean's class loader resolves the stored class name; a null body on the sending
            // side stays null.
            this.body = in.readParcelable(BodyBean.class.getClassLoader());
            // A null element written by writeTypedList comes back as a null entry, so an element
            // that was null before a round trip is still null after it.
            this.menuBodys = in.createTypedArrayList(MenuBodysBean.CREATOR);
        }

        public static final Parcelable.Creator<ReplyItemBean> CREATOR = new Parcelable.Creator<ReplyItemBean>() {
            @Override
            public ReplyItemBean createFromParcel(Parcel source) {
                return new ReplyItemBean(source);
            }

            @Override
            public ReplyItemBean[] newArray(int size) {
                return new ReplyItemBean[size];
            }
        };

        /**
         * Flat record of eleven values; replyu2uGoodNum is the only int and is parcelled second,
         * and the other ten are strings.
         */
        public static class BodyBean implements Parcelable {

            private String receptionaccount;
            private int replyu2uGoodNum;
            private String u2uid;
            private String receptionuid;
            private String senduid;
            private String replyid;
            private String creDt;
            private String sendnickName;
            private String sendaccount;
            private String sendcontent;
            private String receptionnickName;

            public String getReceptionaccount() {
                return receptionaccount;
            }

            public void setReceptionaccount(String receptionaccount) {
                this.receptionaccount = receptionaccount;
            }

            public int getReplyu2uGoodNum() {
                return replyu2uGoodNum;
            }

            public void setReplyu2uGoodNum(int replyu2uGoodNum) {
                this.replyu2uGoodNum = replyu2uGoodNum;
            }

            public String getU2uid() {
                return u2uid;
            }

            public void setU2uid(String u2uid) {
                this.u2uid = u2uid;
            }

            public String getReceptionuid() {
                return receptionuid;
            }

            public void setReceptionuid(String receptionuid) {
                this.receptionuid = receptionuid;
            }

            public String getSenduid() {
                return senduid;
            }

            public void setSenduid(String senduid) {
                this.senduid = senduid;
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

            public String getSendnickName() {
                return sendnickName;
            }

            public void setSendnickName(String sendnickName) {
                this.sendnickName = sendnickName;
            }

            public String getSendaccount() {
                return sendaccount;
            }

            public void setSendaccount(String sendaccount) {
                this.sendaccount = sendaccount;
            }

            public String getSendcontent() {
                return sendcontent;
            }

            public void setSendcontent(String sendcontent) {
                this.sendcontent = sendcontent;
            }

            public String getReceptionnickName() {
                return receptionnickName;
            }

            public void setReceptionnickName(String receptionnickName) {
                this.receptionnickName = receptionnickName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.receptionaccount);
                dest.writeInt(this.replyu2uGoodNum);
                dest.writeString(this.u2uid);
                dest.writeString(this.receptionuid);
                dest.writeString(this.senduid);
                dest.writeString(this.replyid);
                dest.writeString(this.creDt);
                dest.writeString(this.sendnickName);
                dest.writeString(this.sendaccount);
                dest.writeString(this.sendcontent);
                dest.writeString(this.receptionnickName);
            }

            public BodyBean() {
            }

            /**
             * Strings written as null read back as null, so every String getter can return null
             * after a round trip.
             */
            protected BodyBean(Parcel in) {
                this.receptionaccount = in.readString();
                this.replyu2uGoodNum = in.readInt();
                this.u2uid = in.readString();
                this.receptionuid = in.readString();
                this.senduid = in.readString();
                this.replyid = in.readString();
                this.creDt = in.readString();
                this.sendnickName = in.readString();
                this.sendaccount = in.readString();
                this.sendcontent = in.readString();
                this.receptionnickName = in.readString();
            }

            public static final Parcelable.Creator<BodyBean> CREATOR = new Parcelable.Creator<BodyBean>() {
                @Override
                public BodyBean createFromParcel(Parcel source) {
                    return new BodyBean(source);
                }

                @Override
                public BodyBean[] newArray(int size) {
                    return new BodyBean[size];
                }
            };
        }

        /**
         * Nine strings parcelled with writeString and readString in declaration order; isShow is
         * text too, not the one-byte form used for booleans elsewhere.
         */
        public static class MenuBodysBean implements Parcelable {

            private String status;
            private String tag;
            private String u2uId;
            private String url;
            private String isShow;
            private String uid;
            private String topicId;
            private String replyId;
            private String reuid;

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

            public String getU2uId() {
                return u2uId;
            }

            public void setU2uId(String u2uId) {
                this.u2uId = u2uId;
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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReuid() {
                return reuid;
            }

            public void setReuid(String reuid) {
                this.reuid = reuid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.status);
                dest.writeString(this.tag);
                dest.writeString(this.u2uId);
                dest.writeString(this.url);
                dest.writeString(this.isShow);
                dest.writeString(this.uid);
                dest.writeString(this.topicId);
                dest.writeString(this.replyId);
                dest.writeString(this.reuid);
            }

            public MenuBodysBean() {
            }

            /**
             * Field order matches writeToParcel exactly. With nine strings of the same type, a
             * swap would not fail; it would silently put each value in the wrong field.
             */
            protected MenuBodysBean(Parcel in) {
                this.status = in.readString();
                this.tag = in.readString();
                this.u2uId = in.readString();
                this.url = in.readString();
                this.isShow = in.readString();
                this.uid = in.readString();
                this.topicId = in.readString();
                this.replyId = in.readString();
                this.reuid = in.readString();
            }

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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeParcelable(this.replyBody, flags);
        dest.writeInt(this.code);
        // nowTime goes through writeString, so a null time string survives as null.
        dest.writeString(this.nowTime);
        dest.writeInt(this.size);
        dest.writeTypedList(this.rows);
    }

    public TopicCommentReplyBean() {
    }

    /**
     * Mirror of writeToParcel: if a nested read consumes more or fewer bytes than its write
     * produced, every top-level value after it is misread.
     */
    protected TopicCommentReplyBean(Parcel in) {
        this.total = in.readInt();
        // A null replyBody on the sending side yields null here, not an empty ReplyBodyBean.
        this.replyBody = in.readParcelable(ReplyBodyBean.class.getClassLoader());
        this.code = in.readInt();
        this.nowTime = in.readString();
        this.size = in.readInt();
        // rows is read last because it was written last; createTypedArrayList calls
        // ReplyItemBean.CREATOR once per element.
        this.rows = in.createTypedArrayList(ReplyItemBean.CREATOR);
    }

    /**
     * Entry point the framework uses to rebuild the whole tree; the protected constructor it calls
     * reaches the nested CREATORs through readParcelable and createTypedArrayList.
     */
    public static final Parcelable.Creator<TopicCommentReplyBean> CREATOR = new Parcelable.Creator<TopicCommentReplyBean>() {
        @Override
        public TopicCommentReplyBean createFromParcel(Parcel source) {
            return new TopicCommentReplyBean(source);
        }

        @Override
        public TopicCommentReplyBean[] newArray(int size) {
            return new TopicCommentReplyBean[size];
        }
    };
}
