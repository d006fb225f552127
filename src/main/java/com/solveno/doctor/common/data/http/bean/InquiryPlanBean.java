/*
 * Holds one treatment-plan summary plus the patient and registration details that go with it, and
 * lets the whole record move between Android components as a Parcelable. Callers fill it through
 * the setters and read it through the getters. writeToParcel flattens the fields into a Parcel,
 * and CREATOR rebuilds an instance by passing that Parcel to the protected constructor. The write
 * list and the read list name the same fields, in the same order, with the same Parcel type. That
 * shared order is the only thing mapping Parcel data back to fields, so the two lists must always
 * change together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 诊疗方案概要信息实体
 */

public class InquiryPlanBean implements Parcelable{
    private String cregAddress;
    private String provinceId;
    private String sex;
    /**
     * A primitive int, so a value that was never set reads as 0, not null. The String fields
     * around it read as null instead.
     */
    private int giveIntegral;
    private String cityId;
    private String memberType;
    private int integral;
    private String doctor;
    private String sickName;
    private String city;
    private String id;
    /**
     * The first-, second- and third-level counts and score totals are separate ints. Nothing in
     * this class keeps scoreTotal equal to the sum of the three level totals, or ties a count to
     * its total.
     */
    private int secondLevelCount;
    /**
     * The coordinates are held as text, not numbers. Whoever reads them has to parse them and deal
     * with null or malformed text.
     */
    private String longLongitude;
    private int thirdLevelCount;
    private String specialistPlanSn;
    private String nickName;
    private int scoreTotal;
    private int age;
    private String province;
    private String emergMobile;
    private int secondLevelScoreTotal;
    private String regAddress;
    private String appUserId;
    private String regProvince;
    private String regProvinceId;
    private String defaultBuyerAddress;
    private String accountVirtual;
    /**
     * A String, while planCosts is a double. Comparing what was paid with what it cost means
     * parsing this text first.
     */
    private String planCostsPaid;
    private String birthDay;
    private String planId;
    private String regAddressId;
    private String regSource;
    private String photo;
    private String regCity;
    private String planCreDt;
    private int firstLevelScoreTotal;
    /**
     * The only double in the class. It travels through writeDouble and readDouble as the same
     * 64-bit value, so an amount such as 12.5 comes back exactly.
     */
    private double planCosts;
    private String latLatitude;
    private int firstLevelCount;
    private String medicalType;
    private int expericnceTotal;
    private int thirdLevelScoreTotal;
    private String planCheckStatus;
    private String regCityId;
    private String planContent;

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Stores the argument as given, with no null, empty or range check. Every setter in this class
     * behaves the same way.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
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

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getSickName() {
        return sickName;
    }

    public void setSickName(String sickName) {
        this.sickName = sickName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public String getLongLongitude() {
        return longLongitude;
    }

    public void setLongLongitude(String longLongitude) {
        this.longLongitude = longLongitude;
    }

    public int getThirdLevelCount() {
        return thirdLevelCount;
    }

    public void setThirdLevelCount(int thirdLevelCount) {
        this.thirdLevelCount = thirdLevelCount;
    }

    public String getSpecialistPlanSn() {
        return specialistPlanSn;
    }

    public void setSpecialistPlanSn(String specialistPlanSn) {
        this.specialistPlanSn = specialistPlanSn;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public int getAge() {
        return age;
    }

    /**
     * Accepts any int, including negative values, and the value goes into the Parcel unchanged.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getEmergMobile() {
        return emergMobile;
    }

    public void setEmergMobile(String emergMobile) {
        this.emergMobile = emergMobile;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public int getSecondLevelScoreTotal() {
        return secondLevelScoreTotal;
    }

    public void setSecondLevelScoreTotal(int secondLevelScoreTotal) {
        this.secondLevelScoreTotal = secondLevelScoreTotal;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getRegProvince() {
        return regProvince;
    }

    public void setRegProvince(String regProvince) {
        this.regProvince = regProvince;
    }

    public String getRegProvinceId() {
        return regProvinceId;
    }

    public void setRegProvinceId(String regProvinceId) {
        this.regProvinceId = regProvinceId;
    }

    public String getDefaultBuyerAddress() {
        return defaultBuyerAddress;
    }

    public void setDefaultBuyerAddress(String defaultBuyerAddress) {
        this.defaultBuyerAddress = defaultBuyerAddress;
    }

    public String getAccountVirtual() {
        return accountVirtual;
    }

    public void setAccountVirtual(String accountVirtual) {
        this.accountVirtual = accountVirtual;
    }

    public String getPlanCostsPaid() {
        return planCostsPaid;
    }

    public void setPlanCostsPaid(String planCostsPaid) {
        this.planCostsPaid = planCostsPaid;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getRegAddressId() {
        return regAddressId;
    }

    public void setRegAddressId(String regAddressId) {
        this.regAddressId = regAddressId;
    }

    public String getRegSource() {
        return regSource;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getPlanCreDt() {
        return planCreDt;
    }

    public void setPlanCreDt(String planCreDt) {
        this.planCreDt = planCreDt;
    }

    public int getFirstLevelScoreTotal() {
        return firstLevelScoreTotal;
    }

    public void setFirstLevelScoreTotal(int firstLevelScoreTotal) {
        this.firstLevelScoreTotal = firstLevelScoreTotal;
    }

    public double getPlanCosts() {
        return planCosts;
    }

    /**
     * No rounding happens here. The value is stored and later written to the Parcel as is.
     */
    public void setPlanCosts(double planCosts) {
        this.planCosts = planCosts;
    }

    public String getLatLatitude() {
        return latLatitude;
    }

    public void setLatLatitude(String latLatitude) {
        this.latLatitude = latLatitude;
    }

    public int getFirstLevelCount() {
        return firstLevelCount;
    }

    public void setFirstLevelCount(int firstLevelCount) {
        this.firstLevelCount = firstLevelCount;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public int getExpericnceTotal() {
        return expericnceTotal;
    }

    public void setExpericnceTotal(int expericnceTotal) {
        this.expericnceTotal = expericnceTotal;
    }

    public int getThirdLevelScoreTotal() {
        return thirdLevelScoreTotal;
    }

    public void setThirdLevelScoreTotal(int thirdLevelScoreTotal) {
        this.thirdLevelScoreTotal = thirdLevelScoreTotal;
    }

    public String getPlanCheckStatus() {
        return planCheckStatus;
    }

    public void setPlanCheckStatus(String planCheckStatus) {
        this.planCheckStatus = planCheckStatus;
    }

    public String getRegCityId() {
        return regCityId;
    }

    public void setRegCityId(String regCityId) {
        this.regCityId = regCityId;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only strings, ints and one double. None of these is
        // a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag is never needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format of the data. Position 1 is provinceId, 2 is sex and 3 is
        // giveIntegral as an int. If a write moves or is inserted without the same change in the
        // Parcel constructor, every later read picks up the wrong value or the wrong type.
        dest.writeString(this.provinceId);
        dest.writeString(this.sex);
        // Int fields use writeInt and String fields use writeString. If the constructor used
        // readString at this position, it would read an int slot as a string and shift the stream
        // for every field after it.
        dest.writeInt(this.giveIntegral);
        dest.writeString(this.cityId);
        dest.writeString(this.memberType);
        dest.writeInt(this.integral);
        dest.writeString(this.doctor);
        dest.writeString(this.sickName);
        dest.writeString(this.city);
        dest.writeString(this.id);
        dest.writeInt(this.secondLevelCount);
        dest.writeString(this.longLongitude);
        dest.writeInt(this.thirdLevelCount);
        dest.writeString(this.specialistPlanSn);
        dest.writeString(this.nickName);
        dest.writeInt(this.scoreTotal);
        dest.writeInt(this.age);
        dest.writeString(this.province);
        dest.writeString(this.emergMobile);
        dest.writeInt(this.secondLevelScoreTotal);
        dest.writeString(this.regAddress);
        dest.writeString(this.appUserId);
        dest.writeString(this.regProvince);
        dest.writeString(this.regProvinceId);
        dest.writeString(this.defaultBuyerAddress);
        dest.writeString(this.accountVirtual);
        dest.writeString(this.planCostsPaid);
        dest.writeString(this.birthDay);
        dest.writeString(this.planId);
        dest.writeString(this.regAddressId);
        dest.writeString(this.regSource);
        dest.writeString(this.photo);
        dest.writeString(this.regCity);
        dest.writeString(this.planCreDt);
        dest.writeInt(this.firstLevelScoreTotal);
        // planCosts is the only double. It sits between firstLevelScoreTotal and latLatitude, and
        // the constructor calls readDouble at the same position.
        dest.writeDouble(this.planCosts);
        dest.writeString(this.latLatitude);
        dest.writeInt(this.firstLevelCount);
        dest.writeString(this.medicalType);
        dest.writeInt(this.expericnceTotal);
        dest.writeInt(this.thirdLevelScoreTotal);
        dest.writeString(this.planCheckStatus);
        dest.writeString(this.regCityId);
        // planContent is written last and read last. A field added to the class travels only if it
        // is written here and read in the constructor at the same position.
        dest.writeString(this.planContent);
    }

    /**
     * Leaves every String null and every number 0 until the setters run. The Parcel constructor is
     * the other way to get a filled instance.
     */
    public InquiryPlanBean() {
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading in exactly that method's
     * order. readString returns null wherever null was written, so null fields survive the trip.
     */
    protected InquiryPlanBean(Parcel in) {
        this.provinceId = in.readString();
        this.sex = in.readString();
        this.giveIntegral = in.readInt();
        this.cityId = in.readString();
        this.memberType = in.readString();
        this.integral = in.readInt();
        this.doctor = in.readString();
        this.sickName = in.readString();
        this.city = in.readString();
        this.id = in.readString();
        this.secondLevelCount = in.readInt();
        this.longLongitude = in.readString();
        this.thirdLevelCount = in.readInt();
        this.specialistPlanSn = in.readString();
        this.nickName = in.readString();
        this.scoreTotal = in.readInt();
        this.age = in.readInt();
        this.province = in.readString();
        this.emergMobile = in.readString();
        this.secondLevelScoreTotal = in.readInt();
        this.regAddress = in.readString();
        this.appUserId = in.readString();
        this.regProvince = in.readString();
        this.regProvinceId = in.readString();
        this.defaultBuyerAddress = in.readString();
        this.accountVirtual = in.readString();
        this.planCostsPaid = in.readString();
        this.birthDay = in.readString();
        this.planId = in.readString();
        this.regAddressId = in.readString();
        this.regSource = in.readString();
        this.photo = in.readString();
        this.regCity = in.readString();
        this.planCreDt = in.readString();
        this.firstLevelScoreTotal = in.readInt();
        // readDouble at the same position where writeToParcel called writeDouble. Reading it as an
        // int would shift every read that follows.
        this.planCosts = in.readDouble();
        this.latLatitude = in.readString();
        this.firstLevelCount = in.readInt();
        this.medicalType = in.readString();
        this.expericnceTotal = in.readInt();
        this.thirdLevelScoreTotal = in.readInt();
        this.planCheckStatus = in.readString();
        this.regCityId = in.readString();
        this.planContent = in.readString();
    }

    /**
     * Android looks for a public static field named CREATOR to unparcel this type, for example
     * when it comes back out of an Intent extra or a Bundle. createFromParcel simply hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<InquiryPlanBean> CREATOR = new Creator<InquiryPlanBean>() {
        @Override
        public InquiryPlanBean createFromParcel(Parcel source) {
            return new InquiryPlanBean(source);
        }

        @Override
        public InquiryPlanBean[] newArray(int size) {
            // Only allocates the array. Each of its size slots starts out null.
            return new InquiryPlanBean[size];
        }
    };
}
