/*
 * Mirrors one node of the server's expertise tree as Gson reads it: a field's text and its
 * diseases as ChildrenBean entries. Only the entries are Parcelable, so a single disease can be
 * passed on alone, together with its selected flag. A field with no "children" key leaves the list
 * null.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A field of expertise and the diseases under it, as the server's tree gives them.
 */
public class ExpertiseFieldBean {
    @SerializedName("text")
    private String text;
    @SerializedName("children")
    private ArrayList<ChildrenBean> children;

    public String getText() {
        return text;
    }

    public ArrayList<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * A disease under a field; the user picks some of them.
     */
    public static class ChildrenBean implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("pid")
        private String pid;
        @SerializedName("text")
        private String text;
        @SerializedName("diseaseCode")
        private String diseaseCode;
        @SerializedName("node")
        private boolean node;
        /**
         * The selection comes from the JSON and is also written into the parcel, so a pick
         * survives being parcelled and read back.
         */
        @SerializedName("selected")
        private boolean selected;

        public ChildrenBean() {
        }

        /**
         * Rebuilds an entry from a parcel. The reads must keep exactly the order and types of
         * writeToParcel, because a parcel holds no field names and any shift would put each value
         * into the wrong field.
         */
        protected ChildrenBean(Parcel in) {
            id = in.readString();
            pid = in.readString();
            text = in.readString();
            diseaseCode = in.readString();
            // Booleans travel as one byte, 1 or 0, so any nonzero byte reads back as true.
            node = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public void setNode(boolean node) {
            this.node = node;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, pid, text and diseaseCode, then node and selected, which is the order the
            // Parcel constructor reads them back in.
            dest.writeString(id);
            dest.writeString(pid);
            dest.writeString(text);
            dest.writeString(diseaseCode);
            dest.writeByte((byte) (node ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * The framework finds the creator by the name CREATOR and uses it to rebuild single
         * entries and arrays of entries from a parcel.
         */
        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel source) {
                return new ChildrenBean(source);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };
    }
}
