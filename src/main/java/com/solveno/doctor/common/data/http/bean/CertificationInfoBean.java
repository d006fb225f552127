/*
 * Data holder for a certification application record. It is filled from JSON by Gson through the
 * `@SerializedName` keys, and it is passed between Android components as a Parcelable. The nested
 * DiseaseKeyIdsBean supplies the list elements. Its own CREATOR rebuilds those elements when the
 * outer object is unparcelled. Field order in writeToParcel and in the Parcel constructor is the
 * binary format, and the two must stay in step.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every field is private with a plain getter and setter. The only logic lives in the JSON factory
 * and the Parcelable methods.
 */
public class CertificationInfoBean implements Parcelable{

    public static CertificationInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, CertificationInfoBean.class);
    }

    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("belongsHospitalId")
    private String belongsHospitalId;
    @SerializedName("applyMsg")
    private String applyMsg;
    /**
     * Stored as an int, so a missing or null JSON value leaves it at 0. This field is written with
     * writeInt rather than writeString when parcelled.
     */
    @SerializedName("applySta")
    private int applySta;
    @SerializedName("officeName")
    private String officeName;
    @SerializedName("cityID")
    private String cityID;
    @SerializedName("province")
    private String province;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("officePhone")
    private String officePhone;
    @SerializedName("city")
    private String city;
    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("sickName")
    private String sickName;
    @SerializedName("photo")
    private String photo;
    @SerializedName("certificatePhoto")
    private String certificatePhoto;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("operationNum")
    private String operationNum;
    @SerializedName("qualificationNum")
    private String qualificationNum;
    /**
     * Stays null when the JSON has no diseaseKeyIds key. Callers must check for null before
     * iterating.
     */
    @SerializedName("diseaseKeyIds")
    private ArrayList<DiseaseKeyIdsBean> diseaseKeyIds;
    @SerializedName("goodat")
    private String goodat;
    @SerializedName("causeInfo")
    private String causeInfo;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getBelongsHospitalId() {
        return belongsHospitalId;
    }

    public void setBelongsHospitalId(String belongsHospitalId) {
        this.belongsHospitalId = belongsHospitalId;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public int getApplySta() {
        return applySta;
    }

    public void setApplySta(int applySta) {
        this.applySta = applySta;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBelongsHospital() {
        return belongsHospital;
    }

    public void setBelongsHospital(String belongsHospital) {
        this.belongsHospital = belongsHospital;
    }

    public String getSickName() {
        return sickName;
    }

    public void setSickName(String sickName) {
        this.sickName = sickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCertificatePhoto() {
        return certificatePhoto;
    }

    public void setCertificatePhoto(String certificatePhoto) {
        this.certificatePhoto = certificatePhoto;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getOperationNum() {
        return operationNum;
    }

    public void setOperationNum(String operationNum) {
        this.operationNum = operationNum;
    }

    public String getQualificationNum() {
        return qualificationNum;
    }

    public void setQualificationNum(String qualificationNum) {
        this.qualificationNum = qualificationNum;
    }

    /**
     * Returns the list held by this bean, not a copy. Adding to or removing from it changes this
     * object, and later parcelling will include those changes.
     */
    public ArrayList<DiseaseKeyIdsBean> getDiseaseKeyIds() {
        return diseaseKeyIds;
    }

    public void setDiseaseKeyIds(ArrayList<DiseaseKeyIdsBean> diseaseKeyIds) {
        this.diseaseKeyIds = diseaseKeyIds;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getCauseInfo() {
        return causeInfo;
    }

    public void setCauseInfo(String causeInfo) {
        this.causeInfo = causeInfo;
    }

    /**
     * No-argument constructor. Gson can use it to create the instance before setting fields, and
     * it gives a bean with every String and the list null and applySta 0.
     */
    public CertificationInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceId);
        dest.writeString(this.belongsHospitalId);
        dest.writeString(this.applyMsg);
        // The only int in the sequence. It must be matched by readInt at the same position, or all
        // following strings are misread.
        dest.writeInt(this.applySta);
        dest.writeString(this.officeName);
        dest.writeString(this.cityID);
        dest.writeString(this.province);
        dest.writeString(this.postTitle);
        dest.writeString(this.officePhone);
        dest.writeString(this.city);
        dest.writeString(this.belongsHospital);
        dest.writeString(this.sickName);
        dest.writeString(this.photo);
        dest.writeString(this.certificatePhoto);
        dest.writeString(this.idCard);
        dest.writeString(this.operationNum);
        dest.writeString(this.qualificationNum);
        // Writes the list size and then each element through DiseaseKeyIdsBean.writeToParcel. A
        // null list is written as a size of -1, so it is restored as null rather than as an empty
        // list.
        dest.writeTypedList(this.diseaseKeyIds);
        dest.writeString(this.goodat);
        dest.writeString(this.causeInfo);
    }

    /**
     * Restores a bean from a Parcel by reading values in exactly the order writeToParcel wrote
     * them. Strings written as null come back as null.
     */
    protected CertificationInfoBean(Parcel in) {
        this.provinceId = in.readString();
        this.belongsHospitalId = in.readString();
        this.applyMsg = in.readString();
        this.applySta = in.readInt();
        this.officeName = in.readString();
        this.cityID = in.readString();
        this.province = in.readString();
        this.postTitle = in.readString();
        this.officePhone = in.readString();
        this.city = in.readString();
        this.belongsHospital = in.readString();
        this.sickName = in.readString();
        this.photo = in.readString();
        this.certificatePhoto = in.readString();
        this.idCard = in.readString();
        this.operationNum = in.readString();
        this.qualificationNum = in.readString();
        // Needs DiseaseKeyIdsBean.CREATOR to build each element. A size of -1 in the parcel
        // produces null, and a size of 0 produces an empty ArrayList.
        this.diseaseKeyIds = in.createTypedArrayList(DiseaseKeyIdsBean.CREATOR);
        this.goodat = in.readString();
        this.causeInfo = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class. Each
     * createFromParcel call delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CertificationInfoBean> CREATOR = new Parcelable.Creator<CertificationInfoBean>() {
        @Override
        public CertificationInfoBean createFromParcel(Parcel source) {
            return new CertificationInfoBean(source);
        }

        @Override
        public CertificationInfoBean[] newArray(int size) {
            // Only allocates an array of the requested size with all slots null. The framework
            // fills it.
            return new CertificationInfoBean[size];
        }
    };

    /**
     * Element type of diseaseKeyIds. It is Parcelable on its own so writeTypedList and
     * createTypedArrayList can handle it without reflection.
     */
    public static class DiseaseKeyIdsBean implements Parcelable{

        /**
         * Same Gson parsing as the outer factory, but for a single element object.
         */
        public static DiseaseKeyIdsBean objectFromData(String str) {

            return new Gson().fromJson(str, DiseaseKeyIdsBean.class);
        }

        @SerializedName("id")
        private String id;
        @SerializedName("specialistId")
        private String specialistId;
        @SerializedName("baseDiseaseCategory1Name")
        private String baseDiseaseCategory1Name;
        @SerializedName("baseDiseaseCategory1Id")
        private String baseDiseaseCategory1Id;
        @SerializedName("baseDiseaseCategory2Name")
        private String baseDiseaseCategory2Name;
        @SerializedName("baseDiseaseCategory2Id")
        private String baseDiseaseCategory2Id;
        @SerializedName("crePer")
        private String crePer;
        @SerializedName("crePerId")
        private String crePerId;
        @SerializedName("creDt")
        private String creDt;
        @SerializedName("account")
        private String account;
        /**
         * Filled from the JSON key "new". A missing key leaves it false.
         */
        @SerializedName("new")
        private boolean newX;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecialistId() {
            return specialistId;
        }

        public void setSpecialistId(String specialistId) {
            this.specialistId = specialistId;
        }

        public String getBaseDiseaseCategory1Name() {
            return baseDiseaseCategory1Name;
        }

        public void setBaseDiseaseCategory1Name(String baseDiseaseCategory1Name) {
            this.baseDiseaseCategory1Name = baseDiseaseCategory1Name;
        }

        public String getBaseDiseaseCategory1Id() {
            return baseDiseaseCategory1Id;
        }

        public void setBaseDiseaseCategory1Id(String baseDiseaseCategory1Id) {
            this.baseDiseaseCategory1Id = baseDiseaseCategory1Id;
        }

        public String getBaseDiseaseCategory2Name() {
            return baseDiseaseCategory2Name;
        }

        public void setBaseDiseaseCategory2Name(String baseDiseaseCategory2Name) {
            this.baseDiseaseCategory2Name = baseDiseaseCategory2Name;
        }

        public String getBaseDiseaseCategory2Id() {
            return baseDiseaseCategory2Id;
        }

        public void setBaseDiseaseCategory2Id(String baseDiseaseCategory2Id) {
            this.baseDiseaseCategory2Id = baseDiseaseCategory2Id;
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

        public String getCreDt() {
            return creDt;
        }

        public void setCreDt(String creDt) {
            this.creDt = creDt;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isNewX() {
            return newX;
        }

        public void setNewX(boolean newX) {
            this.newX = newX;
        }

        /**
         * No-argument constructor that Gson can use when building list elements from JSON.
         */
        public DiseaseKeyIdsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.specialistId);
            dest.writeString(this.baseDiseaseCategory1Name);
            dest.writeString(this.baseDiseaseCategory1Id);
            dest.writeString(this.baseDiseaseCategory2Name);
            dest.writeString(this.baseDiseaseCategory2Id);
            dest.writeString(this.crePer);
            dest.writeString(this.crePerId);
            dest.writeString(this.creDt);
            dest.writeString(this.account);
            // Parcel has no boolean write in this code path, so the flag is stored as one byte:
            // true becomes 1 and false becomes 0.
            dest.writeByte(this.newX ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields back in write order. This is what the outer class calls, through
         * CREATOR, for each list element.
         */
        protected DiseaseKeyIdsBean(Parcel in) {
            this.id = in.readString();
            this.specialistId = in.readString();
            this.baseDiseaseCategory1Name = in.readString();
            this.baseDiseaseCategory1Id = in.readString();
            this.baseDiseaseCategory2Name = in.readString();
            this.baseDiseaseCategory2Id = in.readString();
            this.crePer = in.readString();
            this.crePerId = in.readString();
            this.creDt = in.readString();
            this.account = in.readString();
            // Any non-zero byte reads as true, so only a 0 byte restores false.
            this.newX = in.readByte() != 0;
        }

        /**
         * Used by CertificationInfoBean's Parcel constructor through createTypedArrayList to
         * rebuild each list element.
         */
        public static final Parcelable.Creator<DiseaseKeyIdsBean> CREATOR = new Parcelable.Creator<DiseaseKeyIdsBean>() {
            @Override
            public DiseaseKeyIdsBean createFromParcel(Parcel source) {
                return new DiseaseKeyIdsBean(source);
            }

            @Override
            public DiseaseKeyIdsBean[] newArray(int size) {
                return new DiseaseKeyIdsBean[size];
            }
        };
    }
}
