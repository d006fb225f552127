/*
 * Holds one doctor record as Gson decodes it from JSON, and lets Android copy it through a Parcel.
 * Gson fills the forty fields by their @SerializedName keys, and the accessors read and change
 * them. writeToParcel and the Parcel constructor move every field out and back in one fixed order,
 * and CREATOR is how Android rebuilds an instance from that data. The contract both sides share is
 * that field order and each field's write and read type match exactly.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyDoctorBean implements Parcelable {

    /**
     * String fields stay null when the key is absent or the JSON value is null, and that null
     * passes through the parcel round trip unchanged.
     */
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("isInterrogation")
    private String isInterrogation;
    @SerializedName("openHzjkda")
    private String openHzjkda;
    @SerializedName("bindMemberName")
    private String bindMemberName;
    @SerializedName("sex")
    private String sex;
    /**
     * Numeric fields are primitives, so a missing key leaves 0 rather than null. A JSON value that
     * is not a number makes Gson fail the whole parse instead of skipping this field.
     */
    @SerializedName("giveIntegral")
    private int giveIntegral;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("integral")
    private int integral;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("city")
    private String city;
    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("sickName")
    private String sickName;
    @SerializedName("id")
    private String id;
    @SerializedName("subscribe")
    private int subscribe;
    @SerializedName("photoId")
    private String photoId;
    /**
     * Declared int, so Gson rejects a fractional JSON number such as 12.5 here; planCosts below is
     * the only field that can hold fractions.
     */
    @SerializedName("specialistExclusivePanCosts")
    private int specialistExclusivePanCosts;
    @SerializedName("homeAddress")
    private String homeAddress;
    @SerializedName("heightEducation")
    private String heightEducation;
    @SerializedName("age")
    private int age;
    @SerializedName("openZsfa")
    private String openZsfa;
    @SerializedName("emergMobile")
    private String emergMobile;
    @SerializedName("province")
    private String province;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("hospitalProvince")
    private String hospitalProvince;
    @SerializedName("index")
    private int index;
    @SerializedName("belongsHospitalId")
    private String belongsHospitalId;
    @SerializedName("subId")
    private String subId;
    /**
     * Kept as a String, unlike planCosts, so it goes through writeString and readString and comes
     * back null when absent.
     */
    @SerializedName("planCostsPaid")
    private String planCostsPaid;
    @SerializedName("isBegined")
    private String isBegined;
    @SerializedName("goodat")
    private String goodat;
    @SerializedName("openDjfa")
    private String openDjfa;
    /**
     * The only double, written with writeDouble and read with readDouble; pairing it with the int
     * calls instead would leave every later field misaligned.
     */
    @SerializedName("planCosts")
    private double planCosts;
    @SerializedName("hospitalCity")
    private String hospitalCity;
    @SerializedName("openYcyy")
    private String openYcyy;
    @SerializedName("insideSpecialist")
    private String insideSpecialist;
    /**
     * An int like the other counters, so an absent key and an explicit 0 look the same after
     * parsing.
     */
    @SerializedName("authStatus")
    private int authStatus;
    @SerializedName("bindMemberId")
    private String bindMemberId;
    @SerializedName("crePer")
    private String crePer;

    /**
     * Accessors do no checks: a setter may store null in any String field, and writeToParcel then
     * writes that null as is.
     */
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getIsInterrogation() {
        return isInterrogation;
    }

    public void setIsInterrogation(String isInterrogation) {
        this.isInterrogation = isInterrogation;
    }

    public String getOpenHzjkda() {
        return openHzjkda;
    }

    public void setOpenHzjkda(String openHzjkda) {
        this.openHzjkda = openHzjkda;
    }

    public String getBindMemberName() {
        return bindMemberName;
    }

    public void setBindMemberName(String bindMemberName) {
        this.bindMemberName = bindMemberName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getSpecialistExclusivePanCosts() {
        return specialistExclusivePanCosts;
    }

    public void setSpecialistExclusivePanCosts(int specialistExclusivePanCosts) {
        this.specialistExclusivePanCosts = specialistExclusivePanCosts;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHeightEducation() {
        return heightEducation;
    }

    public void setHeightEducation(String heightEducation) {
        this.heightEducation = heightEducation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getOpenZsfa() {
        return openZsfa;
    }

    public void setOpenZsfa(String openZsfa) {
        this.openZsfa = openZsfa;
    }

    public String getEmergMobile() {
        return emergMobile;
    }

    public void setEmergMobile(String emergMobile) {
        this.emergMobile = emergMobile;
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

    public String getHospitalProvince() {
        return hospitalProvince;
    }

    public void setHospitalProvince(String hospitalProvince) {
        this.hospitalProvince = hospitalProvince;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBelongsHospitalId() {
        return belongsHospitalId;
    }

    public void setBelongsHospitalId(String belongsHospitalId) {
        this.belongsHospitalId = belongsHospitalId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getPlanCostsPaid() {
        return planCostsPaid;
    }

    public void setPlanCostsPaid(String planCostsPaid) {
        this.planCostsPaid = planCostsPaid;
    }

    public String getIsBegined() {
        return isBegined;
    }

    public void setIsBegined(String isBegined) {
        this.isBegined = isBegined;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public String getOpenDjfa() {
        return openDjfa;
    }

    public void setOpenDjfa(String openDjfa) {
        this.openDjfa = openDjfa;
    }

    public double getPlanCosts() {
        return planCosts;
    }

    public void setPlanCosts(double planCosts) {
        this.planCosts = planCosts;
    }

    public String getHospitalCity() {
        return hospitalCity;
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity = hospitalCity;
    }

    public String getOpenYcyy() {
        return openYcyy;
    }

    public void setOpenYcyy(String openYcyy) {
        this.openYcyy = openYcyy;
    }

    public String getInsideSpecialist() {
        return insideSpecialist;
    }

    public void setInsideSpecialist(String insideSpecialist) {
        this.insideSpecialist = insideSpecialist;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBindMemberId() {
        return bindMemberId;
    }

    public void setBindMemberId(String bindMemberId) {
        this.bindMemberId = bindMemberId;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; the value is a bit flag, not a field
        // count.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceId);
        dest.writeString(this.isInterrogation);
        dest.writeString(this.openHzjkda);
        dest.writeString(this.bindMemberName);
        dest.writeString(this.sex);
        // giveIntegral is the sixth value and the constructor reads the sixth slot with readInt.
        // If a String were written before this line only here, giveIntegral would be read from
        // that string's data and every later field would shift with it.
        dest.writeInt(this.giveIntegral);
        dest.writeString(this.cityId);
        dest.writeString(this.creDt);
        dest.writeString(this.introduce);
        dest.writeInt(this.integral);
        dest.writeString(this.crePerId);
        dest.writeString(this.city);
        dest.writeString(this.belongsHospital);
        dest.writeString(this.sickName);
        dest.writeString(this.id);
        dest.writeInt(this.subscribe);
        dest.writeString(this.photoId);
        dest.writeInt(this.specialistExclusivePanCosts);
        dest.writeString(this.homeAddress);
        dest.writeString(this.heightEducation);
        dest.writeInt(this.age);
        dest.writeString(this.openZsfa);
        dest.writeString(this.emergMobile);
        dest.writeString(this.province);
        dest.writeString(this.postTitle);
        dest.writeString(this.hospitalProvince);
        dest.writeInt(this.index);
        dest.writeString(this.belongsHospitalId);
        dest.writeString(this.subId);
        dest.writeString(this.planCostsPaid);
        dest.writeString(this.isBegined);
        dest.writeString(this.goodat);
        dest.writeString(this.openDjfa);
        dest.writeDouble(this.planCosts);
        dest.writeString(this.hospitalCity);
        dest.writeString(this.openYcyy);
        dest.writeString(this.insideSpecialist);
        dest.writeInt(this.authStatus);
        dest.writeString(this.bindMemberId);
        dest.writeString(this.crePer);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one. Gson
     * and callers that build an empty bean go through it, which leaves Strings null and numbers 0.
     */
    public MyDoctorBean() {
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them, each with the matching
     * read call. It assumes the parcel is positioned at the start of this bean's data. Being
     * protected, it is reached through CREATOR or a subclass.
     */
    protected MyDoctorBean(Parcel in) {
        this.provinceId = in.readString();
        this.isInterrogation = in.readString();
        this.openHzjkda = in.readString();
        this.bindMemberName = in.readString();
        this.sex = in.readString();
        this.giveIntegral = in.readInt();
        this.cityId = in.readString();
        this.creDt = in.readString();
        this.introduce = in.readString();
        this.integral = in.readInt();
        this.crePerId = in.readString();
        this.city = in.readString();
        this.belongsHospital = in.readString();
        this.sickName = in.readString();
        this.id = in.readString();
        this.subscribe = in.readInt();
        this.photoId = in.readString();
        this.specialistExclusivePanCosts = in.readInt();
        this.homeAddress = in.readString();
        this.heightEducation = in.readString();
        this.age = in.readInt();
        this.openZsfa = in.readString();
        this.emergMobile = in.readString();
        this.province = in.readString();
        this.postTitle = in.readString();
        this.hospitalProvince = in.readString();
        this.index = in.readInt();
        this.belongsHospitalId = in.readString();
        this.subId = in.readString();
        this.planCostsPaid = in.readString();
        this.isBegined = in.readString();
        this.goodat = in.readString();
        this.openDjfa = in.readString();
        // Matches the writeDouble at the same position; a readInt here would consume only four of
        // the double's eight bytes and shift everything after it.
        this.planCosts = in.readDouble();
        this.hospitalCity = in.readString();
        this.openYcyy = in.readString();
        this.insideSpecialist = in.readString();
        this.authStatus = in.readInt();
        this.bindMemberId = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MyDoctorBean> CREATOR = new Parcelable.Creator<MyDoctorBean>() {
        @Override
        public MyDoctorBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new MyDoctorBean(source);
        }

        @Override
        public MyDoctorBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the framework fills
            // the slots when it reads a typed array.
            return new MyDoctorBean[size];
        }
    };
}
