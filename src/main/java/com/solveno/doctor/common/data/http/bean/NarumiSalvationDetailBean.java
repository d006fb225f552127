/*
 * Holds one detail result that Gson builds from JSON: a nested ArtTroupeBean record of twenty-one
 * strings and one boolean, plus a list of strings read from the "userphoto" key. Both levels
 * implement Parcelable so the result can be handed between Android components without going back
 * to JSON. Gson fills the fields by reflection using the SerializedName keys, and the getters and
 * setters only read and replace those fields. When the outer bean is flattened it writes the
 * nested bean through that bean's own writeToParcel and then the list. Each protected Parcel
 * constructor reads values back in exactly the order they were written, so the write and read
 * sequences in each class must change together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NarumiSalvationDetailBean implements Parcelable {

    /**
     * Filled from the JSON key "ArtTroupe"; if the key is missing the field stays null, and the
     * parcel code carries that null through.
     */
    @SerializedName("ArtTroupe")
    private ArtTroupeBean ArtTroupe;
    /**
     * Keeps the order of the JSON array; stays null when the key is absent rather than becoming an
     * empty list.
     */
    @SerializedName("userphoto")
    private List<String> userphoto;

    public ArtTroupeBean getArtTroupe() {
        return ArtTroupe;
    }

    public void setArtTroupe(ArtTroupeBean ArtTroupe) {
        this.ArtTroupe = ArtTroupe;
    }

    public List<String> getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(List<String> userphoto) {
        this.userphoto = userphoto;
    }


    /**
     * Flat record with no further nesting, so its parcel form is just its fields in a fixed
     * sequence.
     */
    public static class ArtTroupeBean implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("tissueName")
        private String tissueName;
        @SerializedName("tissueAllName")
        private String tissueAllName;
        @SerializedName("tissueTle")
        private String tissueTle;
        @SerializedName("tissueIdCard")
        private String tissueIdCard;
        @SerializedName("userEmail")
        private String userEmail;
        @SerializedName("userAdress")
        private String userAdress;
        @SerializedName("setupTime")
        private String setupTime;
        @SerializedName("memberNum")
        private String memberNum;
        @SerializedName("yesNoMedia")
        private String yesNoMedia;
        @SerializedName("mediaText")
        private String mediaText;
        @SerializedName("publicityName")
        private String publicityName;
        @SerializedName("publicityTel")
        private String publicityTel;
        @SerializedName("yesNoCharity")
        private String yesNoCharity;
        @SerializedName("charityText")
        private String charityText;
        @SerializedName("groupText")
        private String groupText;
        @SerializedName("tablesNum")
        private String tablesNum;
        @SerializedName("crePer")
        private String crePer;
        @SerializedName("crePerId")
        private String crePerId;
        @SerializedName("status")
        private String status;
        @SerializedName("creDt")
        private String creDt;
        /**
         * The JSON key "new" is a Java reserved word, so the field is named isNew and the
         * annotation maps it back; without the annotation Gson would look for a key "isNew" and
         * leave this false. Its accessors are isNewX and setNewX.
         */
        @SerializedName("new")
        private boolean isNew;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTissueName() {
            return tissueName;
        }

        public void setTissueName(String tissueName) {
            this.tissueName = tissueName;
        }

        public String getTissueAllName() {
            return tissueAllName;
        }

        public void setTissueAllName(String tissueAllName) {
            this.tissueAllName = tissueAllName;
        }

        public String getTissueTle() {
            return tissueTle;
        }

        public void setTissueTle(String tissueTle) {
            this.tissueTle = tissueTle;
        }

        public String getTissueIdCard() {
            return tissueIdCard;
        }

        public void setTissueIdCard(String tissueIdCard) {
            this.tissueIdCard = tissueIdCard;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserAdress() {
            return userAdress;
        }

        public void setUserAdress(String userAdress) {
            this.userAdress = userAdress;
        }

        public String getSetupTime() {
            return setupTime;
        }

        public void setSetupTime(String setupTime) {
            this.setupTime = setupTime;
        }

        public String getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(String memberNum) {
            this.memberNum = memberNum;
        }

        public String getYesNoMedia() {
            return yesNoMedia;
        }

        public void setYesNoMedia(String yesNoMedia) {
            this.yesNoMedia = yesNoMedia;
        }

        public String getMediaText() {
            return mediaText;
        }

        public void setMediaText(String mediaText) {
            this.mediaText = mediaText;
        }

        public String getPublicityName() {
            return publicityName;
        }

        public void setPublicityName(String publicityName) {
            this.publicityName = publicityName;
        }

        public String getPublicityTel() {
            return publicityTel;
        }

        public void setPublicityTel(String publicityTel) {
            this.publicityTel = publicityTel;
        }

        public String getYesNoCharity() {
            return yesNoCharity;
        }

        public void setYesNoCharity(String yesNoCharity) {
            this.yesNoCharity = yesNoCharity;
        }

        public String getCharityText() {
            return charityText;
        }

        public void setCharityText(String charityText) {
            this.charityText = charityText;
        }

        public String getGroupText() {
            return groupText;
        }

        public void setGroupText(String groupText) {
            this.groupText = groupText;
        }

        public String getTablesNum() {
            return tablesNum;
        }

        public void setTablesNum(String tablesNum) {
            this.tablesNum = tablesNum;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreDt() {
            return creDt;
        }

        public void setCreDt(String creDt) {
            this.creDt = creDt;
        }

        public boolean isNewX() {
            return isNew;
        }

        public void setNewX(boolean aNew) {
            isNew = aNew;
        }

        @Override
        public int describeContents() {
            // No file descriptors are among the fields, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is written as a null marker and comes back as null from readString.
            dest.writeString(this.id);
            dest.writeString(this.tissueName);
            dest.writeString(this.tissueAllName);
            dest.writeString(this.tissueTle);
            dest.writeString(this.tissueIdCard);
            dest.writeString(this.userEmail);
            dest.writeString(this.userAdress);
            dest.writeString(this.setupTime);
            dest.writeString(this.memberNum);
            dest.writeString(this.yesNoMedia);
            dest.writeString(this.mediaText);
            dest.writeString(this.publicityName);
            dest.writeString(this.publicityTel);
            dest.writeString(this.yesNoCharity);
            dest.writeString(this.charityText);
            dest.writeString(this.groupText);
            dest.writeString(this.tablesNum);
            dest.writeString(this.crePer);
            dest.writeString(this.crePerId);
            dest.writeString(this.status);
            dest.writeString(this.creDt);
            // Parcel has no boolean write here, so true is stored as byte 1 and false as byte 0.
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }

        /**
         * No-argument constructor for Gson and for building a bean by hand before calling the
         * setters.
         */
        public ArtTroupeBean() {
        }

        /**
         * Mirrors writeToParcel line for line; only the CREATOR below calls it.
         */
        protected ArtTroupeBean(Parcel in) {
            this.id = in.readString();
            this.tissueName = in.readString();
            this.tissueAllName = in.readString();
            this.tissueTle = in.readString();
            this.tissueIdCard = in.readString();
            this.userEmail = in.readString();
            this.userAdress = in.readString();
            this.setupTime = in.readString();
            this.memberNum = in.readString();
            this.yesNoMedia = in.readString();
            this.mediaText = in.readString();
            this.publicityName = in.readString();
            this.publicityTel = in.readString();
            this.yesNoCharity = in.readString();
            this.charityText = in.readString();
            this.groupText = in.readString();
            this.tablesNum = in.readString();
            this.crePer = in.readString();
            this.crePerId = in.readString();
            this.status = in.readString();
            this.creDt = in.readString();
            // Any nonzero byte reads as true, so the 1 written for true round-trips to true and 0
            // to false.
            this.isNew = in.readByte() != 0;
        }

        /**
         * Android finds this public static field by the exact name CREATOR to rebuild the bean;
         * createFromParcel defers to the protected constructor, and newArray returns an array of
         * the given size filled with nulls.
         */
        public static final Parcelable.Creator<ArtTroupeBean> CREATOR = new Parcelable.Creator<ArtTroupeBean>() {
            @Override
            public ArtTroupeBean createFromParcel(Parcel source) {
                return new ArtTroupeBean(source);
            }

            @Override
            public ArtTroupeBean[] newArray(int size) {
                return new ArtTroupeBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Nothing here or in the nested bean holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested bean's class name and then its contents, or only a
        // null marker when ArtTroupe is null.
        dest.writeParcelable(this.ArtTroupe, flags);
        // Writes the element count and then each string; a null list is written as count -1.
        dest.writeStringList(this.userphoto);
    }

    public NarumiSalvationDetailBean() {
    }

    /**
     * Reads the nested bean first and the list second, matching writeToParcel.
     */
    protected NarumiSalvationDetailBean(Parcel in) {
        // The class loader that loaded ArtTroupeBean is passed so readParcelable can resolve the
        // class name written by writeParcelable.
        this.ArtTroupe = in.readParcelable(ArtTroupeBean.class.getClassLoader());
        // Builds a new ArrayList from the written count, or returns null when -1 was written for a
        // null list.
        this.userphoto = in.createStringArrayList();
    }

    /**
     * Looked up by Android under this exact name to rebuild the outer bean together with its
     * nested ArtTroupeBean.
     */
    public static final Parcelable.Creator<NarumiSalvationDetailBean> CREATOR = new Parcelable.Creator<NarumiSalvationDetailBean>() {
        @Override
        public NarumiSalvationDetailBean createFromParcel(Parcel source) {
            return new NarumiSalvationDetailBean(source);
        }

        @Override
        public NarumiSalvationDetailBean[] newArray(int size) {
            return new NarumiSalvationDetailBean[size];
        }
    };
}
