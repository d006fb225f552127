/*
 * Holds one charity relief detail record that Gson fills from JSON, binding each field to the key
 * named in its @SerializedName, and that Android can pass between components as a Parcelable. The
 * outer object carries one nested ReqCharityBean with the applicant's form values, plus five
 * string lists under separate JSON keys. writeToParcel writes the nested bean first and then the
 * five lists in a fixed order. The protected Parcel constructor reads them back in that same
 * order, and CREATOR sends unparceling through that constructor, so the write and read sequences
 * must always be changed together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description : 全国大救助详情
 */

public class NationwideSalvationDetailBean implements Parcelable {

    /**
     * Nested record flattened with writeParcelable, so its own CREATOR rebuilds it on the
     * receiving side; if the JSON has no "ReqCharity" key Gson leaves it null, and a null survives
     * the parcel round trip as null.
     */
    @SerializedName("ReqCharity")
    private ReqCharityBean ReqCharity;

    /**
     * Each of the five string lists maps to its own JSON key; a missing key leaves the list null,
     * and writeStringList paired with createStringArrayList carries that null across the parcel
     * rather than turning it into an empty list.
     */
    @SerializedName("idcardphoto")
    private List<String> idcardphoto;

    @SerializedName("povertyphoto")
    private List<String> povertyphoto;

    @SerializedName("userphoto")
    private List<String> userphoto;

    @SerializedName("newcountryphoto")
    private List<String> newcountryphoto;

    @SerializedName("historyphoto")
    private List<String> historyphoto;

    public ReqCharityBean getReqCharity() {
        return ReqCharity;
    }

    /**
     * Field and parameter differ only in the case of the first letter, so this unqualified
     * assignment targets the field.
     */
    public void setReqCharity(ReqCharityBean reqCharity) {
        ReqCharity = reqCharity;
    }

    /**
     * The getters return the stored list itself rather than a copy, so a caller that edits the
     * returned list changes this bean.
     */
    public List<String> getIdcardphoto() {
        return idcardphoto;
    }

    public void setIdcardphoto(List<String> idcardphoto) {
        this.idcardphoto = idcardphoto;
    }

    public List<String> getPovertyphoto() {
        return povertyphoto;
    }

    public void setPovertyphoto(List<String> povertyphoto) {
        this.povertyphoto = povertyphoto;
    }

    public List<String> getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(List<String> userphoto) {
        this.userphoto = userphoto;
    }

    public List<String> getNewcountryphoto() {
        return newcountryphoto;
    }

    public void setNewcountryphoto(List<String> newcountryphoto) {
        this.newcountryphoto = newcountryphoto;
    }

    public List<String> getHistoryphoto() {
        return historyphoto;
    }

    public void setHistoryphoto(List<String> historyphoto) {
        this.historyphoto = historyphoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name ahead of its data, which is why
        // the reader must supply a class loader.
        dest.writeParcelable(this.ReqCharity, flags);
        dest.writeStringList(this.idcardphoto);
        dest.writeStringList(this.povertyphoto);
        dest.writeStringList(this.userphoto);
        dest.writeStringList(this.newcountryphoto);
        dest.writeStringList(this.historyphoto);
    }

    /**
     * No-argument constructor, which Gson uses when one exists and callers use to build a bean
     * before filling it through setters.
     */
    public NationwideSalvationDetailBean() {
    }

    protected NationwideSalvationDetailBean(Parcel in) {
        // The class loader lets readParcelable resolve the class name written by writeParcelable;
        // a null nested bean comes back as null.
        this.ReqCharity = in.readParcelable(ReqCharityBean.class.getClassLoader());
        this.idcardphoto = in.createStringArrayList();
        this.povertyphoto = in.createStringArrayList();
        this.userphoto = in.createStringArrayList();
        this.newcountryphoto = in.createStringArrayList();
        this.historyphoto = in.createStringArrayList();
    }

    /**
     * Android finds the unparceling entry point through a public static final field named CREATOR,
     * so the name and modifiers cannot change.
     */
    public static final Parcelable.Creator<NationwideSalvationDetailBean> CREATOR = new Parcelable.Creator<NationwideSalvationDetailBean>() {
        @Override
        public NationwideSalvationDetailBean createFromParcel(Parcel source) {
            return new NationwideSalvationDetailBean(source);
        }

        @Override
        public NationwideSalvationDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new NationwideSalvationDetailBean[size];
        }
    };

    /**
     * Flat applicant record of 31 String fields and one boolean, each bound to a JSON key; every
     * value, including dates, counts and status codes, is kept as raw text, so no parsing or
     * validation happens here. It is parcelled on its own through writeParcelable from the outer
     * bean.
     */
    public static class ReqCharityBean implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("tableType")
        private String tableType;
        @SerializedName("name")
        private String name;
        @SerializedName("birth")
        private String birth;
        @SerializedName("sex")
        private String sex;
        @SerializedName("nation")
        private String nation;
        @SerializedName("hukou")
        private String hukou;
        @SerializedName("xueli")
        private String xueli;
        @SerializedName("joinYibao")
        private String joinYibao;
        @SerializedName("idCard")
        private String idCard;
        @SerializedName("citylocation")
        private String citylocation;
        @SerializedName("familyPeople")
        private String familyPeople;
        @SerializedName("jobStatus")
        private String jobStatus;
        @SerializedName("marry")
        private String marry;
        @SerializedName("tel")
        private String tel;
        @SerializedName("homeTel")
        private String homeTel;
        @SerializedName("income")
        private String income;
        @SerializedName("aizhengClass")
        private String aizhengClass;
        @SerializedName("history")
        private String history;
        @SerializedName("hisTime")
        private String hisTime;
        @SerializedName("kangaiName")
        private String kangaiName;
        @SerializedName("principalName")
        private String principalName;
        @SerializedName("principalPhone")
        private String principalPhone;
        @SerializedName("other")
        private String other;
        @SerializedName("isynOther")
        private String isynOther;
        @SerializedName("isynOtherText")
        private String isynOtherText;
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

        @SerializedName("new")
        private boolean isNew;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTableType() {
            return tableType;
        }

        public void setTableType(String tableType) {
            this.tableType = tableType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getHukou() {
            return hukou;
        }

        public void setHukou(String hukou) {
            this.hukou = hukou;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getJoinYibao() {
            return joinYibao;
        }

        public void setJoinYibao(String joinYibao) {
            this.joinYibao = joinYibao;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCitylocation() {
            return citylocation;
        }

        public void setCitylocation(String citylocation) {
            this.citylocation = citylocation;
        }

        public String getFamilyPeople() {
            return familyPeople;
        }

        public void setFamilyPeople(String familyPeople) {
            this.familyPeople = familyPeople;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getMarry() {
            return marry;
        }

        public void setMarry(String marry) {
            this.marry = marry;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getHomeTel() {
            return homeTel;
        }

        public void setHomeTel(String homeTel) {
            this.homeTel = homeTel;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getAizhengClass() {
            return aizhengClass;
        }

        public void setAizhengClass(String aizhengClass) {
            this.aizhengClass = aizhengClass;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public String getHisTime() {
            return hisTime;
        }

        public void setHisTime(String hisTime) {
            this.hisTime = hisTime;
        }

        public String getKangaiName() {
            return kangaiName;
        }

        public void setKangaiName(String kangaiName) {
            this.kangaiName = kangaiName;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getPrincipalPhone() {
            return principalPhone;
        }

        public void setPrincipalPhone(String principalPhone) {
            this.principalPhone = principalPhone;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getIsynOther() {
            return isynOther;
        }

        public void setIsynOther(String isynOther) {
            this.isynOther = isynOther;
        }

        public String getIsynOtherText() {
            return isynOtherText;
        }

        public void setIsynOtherText(String isynOtherText) {
            this.isynOtherText = isynOtherText;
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

        /**
         * Reads the field mapped from the JSON key "new".
         */
        public boolean isNewX() {
            return isNew;
        }

        public void setNewX(boolean aNew) {
            isNew = aNew;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.tableType);
            dest.writeString(this.name);
            dest.writeString(this.birth);
            dest.writeString(this.sex);
            dest.writeString(this.nation);
            dest.writeString(this.hukou);
            dest.writeString(this.xueli);
            dest.writeString(this.joinYibao);
            dest.writeString(this.idCard);
            dest.writeString(this.citylocation);
            dest.writeString(this.familyPeople);
            dest.writeString(this.jobStatus);
            dest.writeString(this.marry);
            dest.writeString(this.tel);
            dest.writeString(this.homeTel);
            dest.writeString(this.income);
            dest.writeString(this.aizhengClass);
            dest.writeString(this.history);
            dest.writeString(this.hisTime);
            dest.writeString(this.kangaiName);
            dest.writeString(this.principalName);
            dest.writeString(this.principalPhone);
            dest.writeString(this.other);
            dest.writeString(this.isynOther);
            dest.writeString(this.isynOtherText);
            dest.writeString(this.tablesNum);
            dest.writeString(this.crePer);
            dest.writeString(this.crePerId);
            dest.writeString(this.status);
            dest.writeString(this.creDt);
            // A Parcel has no boolean write here, so true is stored as byte 1 and false as 0.
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }

        public ReqCharityBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote; swapping any two reads, for example name
         * and birth, would silently give each field the other's value.
         */
        protected ReqCharityBean(Parcel in) {
            this.id = in.readString();
            this.tableType = in.readString();
            this.name = in.readString();
            this.birth = in.readString();
            this.sex = in.readString();
            this.nation = in.readString();
            this.hukou = in.readString();
            this.xueli = in.readString();
            this.joinYibao = in.readString();
            this.idCard = in.readString();
            this.citylocation = in.readString();
            this.familyPeople = in.readString();
            this.jobStatus = in.readString();
            this.marry = in.readString();
            this.tel = in.readString();
            this.homeTel = in.readString();
            this.income = in.readString();
            this.aizhengClass = in.readString();
            this.history = in.readString();
            this.hisTime = in.readString();
            this.kangaiName = in.readString();
            this.principalName = in.readString();
            this.principalPhone = in.readString();
            this.other = in.readString();
            this.isynOther = in.readString();
            this.isynOtherText = in.readString();
            this.tablesNum = in.readString();
            this.crePer = in.readString();
            this.crePerId = in.readString();
            this.status = in.readString();
            this.creDt = in.readString();
            // Any nonzero byte becomes true, so 1 from writeToParcel maps back to true and 0 to
            // false.
            this.isNew = in.readByte() != 0;
        }

        /**
         * Creator resolves to Parcelable.Creator because this class implements Parcelable; the
         * field must stay public static final and named CREATOR for the outer readParcelable to
         * find it.
         */
        public static final Creator<ReqCharityBean> CREATOR = new Creator<ReqCharityBean>() {
            @Override
            public ReqCharityBean createFromParcel(Parcel source) {
                return new ReqCharityBean(source);
            }

            @Override
            public ReqCharityBean[] newArray(int size) {
                return new ReqCharityBean[size];
            }
        };
    }
}
