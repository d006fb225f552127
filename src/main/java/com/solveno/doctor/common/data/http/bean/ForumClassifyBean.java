/*
 * Holds a record with a board name and code, two parent-id strings, a level and a row number, and
 * ships it between Android components as a Parcelable. Only the boolean field carries a
 * @SerializedName; the others rely on their Java names matching JSON keys under Gson's default
 * naming. writeToParcel writes the thirteen fields in declaration order, and the protected
 * constructor, called through CREATOR, reads them back in that order.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ForumClassifyBean implements Parcelable {

    private String id;
    /**
     * pId and pid are two separate fields with separate accessors, getPId and getPid. Under Gson's
     * default naming, each matches only its own exactly cased JSON key, and both are parceled
     * independently.
     */
    private String pId;
    private String boardName;
    private String boardCode;
    /**
     * level and rowNo are ints, so a missing JSON key leaves them at 0.
     */
    private int level;
    private String status;
    private String crePer;
    private String crePerId;
    private String photo;
    private String creDt;
    private int rowNo;
    private String pid;
    /**
     * The JSON key "new" is a Java reserved word, so the annotation binds it to newX.
     */
    @SerializedName("new")
    private boolean newX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getBoardCode() {
        return boardCode;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes is the parcel layout, and the constructor below must match it in
        // both order and type. For example, level is read with readInt right after boardCode.
        dest.writeString(this.id);
        dest.writeString(this.pId);
        dest.writeString(this.boardName);
        dest.writeString(this.boardCode);
        dest.writeInt(this.level);
        dest.writeString(this.status);
        dest.writeString(this.crePer);
        dest.writeString(this.crePerId);
        dest.writeString(this.photo);
        dest.writeString(this.creDt);
        dest.writeInt(this.rowNo);
        dest.writeString(this.pid);
        // Stored as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.newX ? (byte) 1 : (byte) 0);
    }

    public ForumClassifyBean() {
    }

    protected ForumClassifyBean(Parcel in) {
        this.id = in.readString();
        this.pId = in.readString();
        this.boardName = in.readString();
        this.boardCode = in.readString();
        this.level = in.readInt();
        this.status = in.readString();
        this.crePer = in.readString();
        this.crePerId = in.readString();
        this.photo = in.readString();
        this.creDt = in.readString();
        this.rowNo = in.readInt();
        this.pid = in.readString();
        this.newX = in.readByte() != 0;
    }

    /**
     * The framework finds this field under the name CREATOR. newArray gives a null-filled array of
     * the requested size.
     */
    public static final Parcelable.Creator<ForumClassifyBean> CREATOR = new Parcelable.Creator<ForumClassifyBean>() {
        @Override
        public ForumClassifyBean createFromParcel(Parcel source) {
            return new ForumClassifyBean(source);
        }

        @Override
        public ForumClassifyBean[] newArray(int size) {
            return new ForumClassifyBean[size];
        }
    };
}
