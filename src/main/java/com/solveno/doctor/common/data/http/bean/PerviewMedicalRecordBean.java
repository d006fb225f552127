/*
 * Holds one medical record as received over HTTP. Gson fills the private fields from the JSON keys
 * named in each @SerializedName, and the getters and setters read and write those fields directly.
 * The record and its nested disease entries can also be written to an Android Parcel and rebuilt
 * from one. writeToParcel and the Parcel constructor walk the same fields in the same order, so
 * each read lines up with its write. Disease entries travel as a typed list rebuilt through
 * DiseaseEntityBean.CREATOR, and pictures arrive both as one string and, under a separate key, as
 * a list of strings.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的健康管家
 */

public class PerviewMedicalRecordBean implements Parcelable {

    @SerializedName("crePer")
    private String crePer;
    @SerializedName("city")
    private String city;
    @SerializedName("relationTypeTextId")
    private String relationTypeTextId;
    @SerializedName("definiteDiagnosisDt")
    private String definiteDiagnosisDt;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("bloodType")
    private String bloodType;
    /**
     * An int, unlike the String fields around it, so a JSON value that is not a number makes the
     * whole Gson parse fail; if the key is absent the field stays 0, which cannot be told apart
     * from an age of 0.
     */
    @SerializedName("userAge")
    private int userAge;
    @SerializedName("entityNameText")
    private String entityNameText;
    @SerializedName("province")
    private String province;
    @SerializedName("id")
    private String id;
    @SerializedName("healthyType")
    private String healthyType;
    @SerializedName("stageId")
    private String stageId;
    @SerializedName("caseContent")
    private String caseContent;
    @SerializedName("userSex")
    private String userSex;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("defaultCheck")
    private String defaultCheck;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("relationTypeText")
    private String relationTypeText;
    @SerializedName("transfer")
    private String transfer;
    @SerializedName("stage")
    private String stage;
    @SerializedName("bloodTypeId")
    private String bloodTypeId;
    /**
     * Filled from the key picList as one string, while the list of pictures comes from a different
     * key into picListList; nothing in this class keeps the two in step.
     */
    @SerializedName("picList")
    private String picList;
    @SerializedName("name")
    private String name;
    @SerializedName("entityNameId")
    private String entityNameId;
    /**
     * Null when the JSON has no diseaseEntity key or a null value there; otherwise Gson builds
     * each element as a DiseaseEntityBean.
     */
    @SerializedName("diseaseEntity")
    private List<DiseaseEntityBean> diseaseEntity;
    /**
     * The Java name drops the underscore of the JSON key picList_list, so only this annotation
     * binds the two.
     */
    @SerializedName("picList_list")
    private List<String> picListList;

    public static MedicalRecordsBean objectFromData(String str) {

        return new Gson().fromJson(str, MedicalRecordsBean.class);
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRelationTypeTextId() {
        return relationTypeTextId;
    }

    public void setRelationTypeTextId(String relationTypeTextId) {
        this.relationTypeTextId = relationTypeTextId;
    }

    public String getDefiniteDiagnosisDt() {
        return definiteDiagnosisDt;
    }

    public void setDefiniteDiagnosisDt(String definiteDiagnosisDt) {
        this.definiteDiagnosisDt = definiteDiagnosisDt;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getEntityNameText() {
        return entityNameText;
    }

    public void setEntityNameText(String entityNameText) {
        this.entityNameText = entityNameText;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHealthyType() {
        return healthyType;
    }

    public void setHealthyType(String healthyType) {
        this.healthyType = healthyType;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCaseContent() {
        return caseContent;
    }

    public void setCaseContent(String caseContent) {
        this.caseContent = caseContent;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getDefaultCheck() {
        return defaultCheck;
    }

    public void setDefaultCheck(String defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getRelationTypeText() {
        return relationTypeText;
    }

    public void setRelationTypeText(String relationTypeText) {
        this.relationTypeText = relationTypeText;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntityNameId() {
        return entityNameId;
    }

    public void setEntityNameId(String entityNameId) {
        this.entityNameId = entityNameId;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this record and
     * in any parcel written from it later.
     */
    public List<DiseaseEntityBean> getDiseaseEntity() {
        return diseaseEntity;
    }

    public void setDiseaseEntity(List<DiseaseEntityBean> diseaseEntity) {
        this.diseaseEntity = diseaseEntity;
    }

    public List<String> getPicListList() {
        return picListList;
    }

    public void setPicListList(List<String> picListList) {
        this.picListList = picListList;
    }

    /**
     * Static, so Gson and CREATOR can build entries without an enclosing record; each element of
     * diseaseEntity is one of these.
     */
    public static class DiseaseEntityBean implements Parcelable {
        /**
         * Android finds this field by the name CREATOR, and the outer Parcel constructor passes it
         * to createTypedArrayList to rebuild every entry.
         */
        public static final Parcelable.Creator<DiseaseEntityBean> CREATOR = new Parcelable.Creator<DiseaseEntityBean>() {
            @Override
            public DiseaseEntityBean createFromParcel(Parcel source) {
                return new DiseaseEntityBean(source);
            }

            @Override
            public DiseaseEntityBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null.
                return new DiseaseEntityBean[size];
            }
        };
        @SerializedName("id")
        private String id;
        @SerializedName("relevanceId")
        private String relevanceId;
        @SerializedName("baseDiseaseCategory1Name")
        private String baseDiseaseCategory1Name;
        @SerializedName("baseDiseaseCategory1Id")
        private String baseDiseaseCategory1Id;
        @SerializedName("baseDiseaseCategory2Name")
        private String baseDiseaseCategory2Name;
        @SerializedName("baseDiseaseCategory2Id")
        private String baseDiseaseCategory2Id;
        @SerializedName("creDt")
        private String creDt;
        /**
         * The JSON key new is a Java keyword, so the annotation maps it onto isNew; when the key
         * is absent the field stays false.
         */
        @SerializedName("new")
        private boolean isNew;

        /**
         * Creates a new Gson on each call and maps one JSON object onto a fresh entry; a null
         * argument gives null, and malformed JSON makes Gson throw JsonSyntaxException.
         */
        public static DiseaseEntityBean objectFromData(String str) {

            return new Gson().fromJson(str, DiseaseEntityBean.class);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRelevanceId() {
            return relevanceId;
        }

        public void setRelevanceId(String relevanceId) {
            this.relevanceId = relevanceId;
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

        /**
         * Returns 0 because no field holds a file descriptor, so no special content needs
         * flagging.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven strings and then the flag byte; the Parcel constructor below must read
         * them in exactly this order, so a new field has to go at the same position in both
         * methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.relevanceId);
            dest.writeString(this.baseDiseaseCategory1Name);
            dest.writeString(this.baseDiseaseCategory1Id);
            dest.writeString(this.baseDiseaseCategory2Name);
            dest.writeString(this.baseDiseaseCategory2Id);
            dest.writeString(this.creDt);
            // A boolean has no direct write here, so it goes in as one byte: 1 for true, 0 for
            // false.
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }

        /**
         * Declared explicitly because the Parcel constructor removes the implicit no-argument one,
         * which new DiseaseEntityBean() still needs.
         */
        public DiseaseEntityBean() {
        }

        /**
         * Protected, so outside code rebuilds entries through CREATOR; a string written as null
         * reads back as null.
         */
        protected DiseaseEntityBean(Parcel in) {
            this.id = in.readString();
            this.relevanceId = in.readString();
            this.baseDiseaseCategory1Name = in.readString();
            this.baseDiseaseCategory1Id = in.readString();
            this.baseDiseaseCategory2Name = in.readString();
            this.baseDiseaseCategory2Id = in.readString();
            this.creDt = in.readString();
            // Any nonzero byte counts as true, so the 1 written above comes back as true and 0 as
            // false.
            this.isNew = in.readByte() != 0;
        }
    }

    /**
     * No field holds a file descriptor, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 scalar values, 26 strings and one int, then the two lists; the Parcel constructor
     * reads them in the same order, and one mismatch would shift every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.crePer);
        dest.writeString(this.city);
        dest.writeString(this.relationTypeTextId);
        dest.writeString(this.definiteDiagnosisDt);
        dest.writeString(this.cityId);
        dest.writeString(this.bloodType);
        // The only int in the sequence; the reader must call readInt at this same position.
        dest.writeInt(this.userAge);
        dest.writeString(this.entityNameText);
        dest.writeString(this.province);
        dest.writeString(this.id);
        dest.writeString(this.healthyType);
        dest.writeString(this.stageId);
        dest.writeString(this.caseContent);
        dest.writeString(this.userSex);
        dest.writeString(this.photoId);
        dest.writeString(this.crePerId);
        dest.writeString(this.defaultCheck);
        dest.writeString(this.birthDate);
        dest.writeString(this.provinceId);
        dest.writeString(this.creDt);
        dest.writeString(this.relationTypeText);
        dest.writeString(this.transfer);
        dest.writeString(this.stage);
        dest.writeString(this.bloodTypeId);
        dest.writeString(this.picList);
        dest.writeString(this.name);
        dest.writeString(this.entityNameId);
        // writeTypedList writes the element count, then each entry through its own writeToParcel;
        // a null list is written as a count of -1.
        dest.writeTypedList(this.diseaseEntity);
        // A null list is marked the same way and reads back as null rather than as an empty list.
        dest.writeStringList(this.picListList);
    }

    /**
     * Needed for new PerviewMedicalRecordBean(), because declaring the Parcel constructor removes
     * the implicit no-argument one.
     */
    public PerviewMedicalRecordBean() {
    }

    /**
     * Mirrors writeToParcel value for value; for example, the seventh read is the int userAge,
     * matching the seventh write.
     */
    protected PerviewMedicalRecordBean(Parcel in) {
        this.crePer = in.readString();
        this.city = in.readString();
        this.relationTypeTextId = in.readString();
        this.definiteDiagnosisDt = in.readString();
        this.cityId = in.readString();
        this.bloodType = in.readString();
        this.userAge = in.readInt();
        this.entityNameText = in.readString();
        this.province = in.readString();
        this.id = in.readString();
        this.healthyType = in.readString();
        this.stageId = in.readString();
        this.caseContent = in.readString();
        this.userSex = in.readString();
        this.photoId = in.readString();
        this.crePerId = in.readString();
        this.defaultCheck = in.readString();
        this.birthDate = in.readString();
        this.provinceId = in.readString();
        this.creDt = in.readString();
        this.relationTypeText = in.readString();
        this.transfer = in.readString();
        this.stage = in.readString();
        this.bloodTypeId = in.readString();
        this.picList = in.readString();
        this.name = in.readString();
        this.entityNameId = in.readString();
        // Rebuilds each entry through DiseaseEntityBean.CREATOR; a count of -1 gives null, so
        // after a round trip getDiseaseEntity can still return null.
        this.diseaseEntity = in.createTypedArrayList(DiseaseEntityBean.CREATOR);
        // Read last because picListList was written last; this builds a new ArrayList, or returns
        // null if a null list was written.
        this.picListList = in.createStringArrayList();
    }

    /**
     * Android reads this field by name to rebuild records from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<PerviewMedicalRecordBean> CREATOR = new Parcelable.Creator<PerviewMedicalRecordBean>() {
        @Override
        public PerviewMedicalRecordBean createFromParcel(Parcel source) {
            return new PerviewMedicalRecordBean(source);
        }

        @Override
        public PerviewMedicalRecordBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new PerviewMedicalRecordBean[size];
        }
    };
}
