/*
 * Models one member profile received as JSON, with identity, hospital, location, counters, prices,
 * several open-prefixed flags and status values. objectFromData turns a JSON string into an
 * instance with Gson, using each @SerializedName key to pick the field. The class extends DBFlow's
 * BaseModel but is not Parcelable, unlike the sibling beans. Beyond the parse, the class has only
 * getters and setters with no checks, so a key missing from the JSON leaves its field at the Java
 * default: null for Strings, 0 for numbers and false for newX.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Every field has a plain getter and setter, and none validates its input. Any value Gson or a
 * caller puts in is kept unchanged.
 */
public class MemberBean extends BaseModel {

    @SerializedName("id")
    private String id;
    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("heightEducation")
    private String heightEducation;
    /**
     * Stored as an int, so an absent key reads back as 0. Nothing in this class keeps 0 apart from
     * a real status value of 0.
     */
    @SerializedName("authStatus")
    private int authStatus;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("hospitalProvince")
    private String hospitalProvince;
    @SerializedName("hospitalCity")
    private String hospitalCity;
    @SerializedName("crePer")
    private String crePer;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("belongsHospitalId")
    private String belongsHospitalId;
    @SerializedName("emergMobile")
    private String emergMobile;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("sickName")
    private String sickName;
    @SerializedName("sex")
    private String sex;
    /**
     * An int, while the birth-related data in other beans is text. Gson reads ints with nextInt,
     * so a fractional JSON number here makes objectFromData throw instead of rounding.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("homeAddress")
    private String homeAddress;
    @SerializedName("subscribe")
    private int subscribe;
    @SerializedName("index")
    private int index;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("bindMemberId")
    private String bindMemberId;
    @SerializedName("bindMemberName")
    private String bindMemberName;
    @SerializedName("insideSpecialist")
    private String insideSpecialist;
    /**
     * The four open-prefixed flags are Strings, not booleans. Their values are passed through
     * exactly as the JSON gives them, and this class gives them no meaning.
     */
    @SerializedName("openYcyy")
    private String openYcyy;
    @SerializedName("openDjfa")
    private String openDjfa;
    @SerializedName("openZsfa")
    private String openZsfa;
    @SerializedName("openHzjkda")
    private String openHzjkda;
    @SerializedName("browseAmount")
    private int browseAmount;
    @SerializedName("advisoryAmount")
    private int advisoryAmount;
    /**
     * A double, so a fractional price keeps its decimals. specialistExclusivePanCosts just below
     * is an int and accepts only whole numbers from the JSON.
     */
    @SerializedName("advisoryPrice")
    private double advisoryPrice;
    @SerializedName("specialistExclusivePanCosts")
    private int specialistExclusivePanCosts;
    /**
     * A double like advisoryPrice, so the JSON may hold a fractional value here while browseAmount
     * and advisoryAmount above must be whole.
     */
    @SerializedName("starAmount")
    private double starAmount;
    @SerializedName("officeName")
    private String officeName;
    @SerializedName("officePhone")
    private String officePhone;
    @SerializedName("goodAtMedicine")
    private String goodAtMedicine;
    @SerializedName("countryType")
    private String countryType;
    @SerializedName("fromCountry")
    private String fromCountry;
    @SerializedName("isTemp")
    private String isTemp;
    @SerializedName("isGuidance")
    private String isGuidance;
    /**
     * The JSON key is "new", which is a Java keyword and can't be a field name. The annotation
     * maps it to newX instead.
     */
    @SerializedName("new")
    private boolean newX;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("certificationStatus")
    private int certificationStatus;
    /**
     * One String, even though its name suggests a list. Any list structure stays inside the text.
     */
    @SerializedName("goodatList")
    private String goodatList;

    /**
     * Creates a new Gson on every call. A null or empty input string gives null, not an empty
     * MemberBean, so callers must check for null. Malformed JSON, or a JSON value that doesn't fit
     * a field's type, makes Gson throw a JsonSyntaxException.
     */
    public static MemberBean objectFromData(String str) {

        // Gson fills the fields by reflection and ignores the setters, so any logic later added to
        // a setter will not run during parsing.
        return new Gson().fromJson(str, MemberBean.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBelongsHospital() {
        return belongsHospital;
    }

    public void setBelongsHospital(String belongsHospital) {
        this.belongsHospital = belongsHospital;
    }

    public String getHeightEducation() {
        return heightEducation;
    }

    public void setHeightEducation(String heightEducation) {
        this.heightEducation = heightEducation;
    }

    /**
     * Returns 0 both when the server sent 0 and when the authStatus key was missing.
     */
    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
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

    public String getHospitalCity() {
        return hospitalCity;
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity = hospitalCity;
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

    public String getBelongsHospitalId() {
        return belongsHospitalId;
    }

    public void setBelongsHospitalId(String belongsHospitalId) {
        this.belongsHospitalId = belongsHospitalId;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSickName() {
        return sickName;
    }

    public void setSickName(String sickName) {
        this.sickName = sickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getBindMemberId() {
        return bindMemberId;
    }

    public void setBindMemberId(String bindMemberId) {
        this.bindMemberId = bindMemberId;
    }

    public String getBindMemberName() {
        return bindMemberName;
    }

    public void setBindMemberName(String bindMemberName) {
        this.bindMemberName = bindMemberName;
    }

    public String getInsideSpecialist() {
        return insideSpecialist;
    }

    public void setInsideSpecialist(String insideSpecialist) {
        this.insideSpecialist = insideSpecialist;
    }

    public String getOpenYcyy() {
        return openYcyy;
    }

    public void setOpenYcyy(String openYcyy) {
        this.openYcyy = openYcyy;
    }

    public String getOpenDjfa() {
        return openDjfa;
    }

    public void setOpenDjfa(String openDjfa) {
        this.openDjfa = openDjfa;
    }

    public String getOpenZsfa() {
        return openZsfa;
    }

    public void setOpenZsfa(String openZsfa) {
        this.openZsfa = openZsfa;
    }

    public String getOpenHzjkda() {
        return openHzjkda;
    }

    public void setOpenHzjkda(String openHzjkda) {
        this.openHzjkda = openHzjkda;
    }

    public int getBrowseAmount() {
        return browseAmount;
    }

    public void setBrowseAmount(int browseAmount) {
        this.browseAmount = browseAmount;
    }

    public int getAdvisoryAmount() {
        return advisoryAmount;
    }

    public void setAdvisoryAmount(int advisoryAmount) {
        this.advisoryAmount = advisoryAmount;
    }

    /**
     * May carry a fractional value such as 12.5, because Gson reads it as a double.
     */
    public double getAdvisoryPrice() {
        return advisoryPrice;
    }

    public void setAdvisoryPrice(double advisoryPrice) {
        this.advisoryPrice = advisoryPrice;
    }

    public double getStarAmount() {
        return starAmount;
    }

    public void setStarAmount(double starAmount) {
        this.starAmount = starAmount;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getGoodAtMedicine() {
        return goodAtMedicine;
    }

    public void setGoodAtMedicine(String goodAtMedicine) {
        this.goodAtMedicine = goodAtMedicine;
    }

    public String getCountryType() {
        return countryType;
    }

    public void setCountryType(String countryType) {
        this.countryType = countryType;
    }

    public String getFromCountry() {
        return fromCountry;
    }

    public void setFromCountry(String fromCountry) {
        this.fromCountry = fromCountry;
    }

    public String getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(String isTemp) {
        this.isTemp = isTemp;
    }

    public String getIsGuidance() {
        return isGuidance;
    }

    public void setIsGuidance(String isGuidance) {
        this.isGuidance = isGuidance;
    }

    public String getGoodatList() {
        return goodatList;
    }

    public void setGoodatList(String goodatList) {
        this.goodatList = goodatList;
    }

    /**
     * Only whole numbers reach this field. A JSON value such as 3.5 makes the parse throw rather
     * than arrive here.
     */
    public int getSpecialistExclusivePanCosts() {
        return specialistExclusivePanCosts;
    }

    public void setSpecialistExclusivePanCosts(int specialistExclusivePanCosts) {
        this.specialistExclusivePanCosts = specialistExclusivePanCosts;
    }

    /**
     * Follows the is-prefix getter form for booleans, so the accessors pair as isNewX and setNewX.
     * A missing "new" key reads back as false.
     */
    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    /**
     * Kept separate from authStatus, and this class never syncs or compares the two values.
     */
    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    /**
     * A separate field from id, filled from its own JSON key. The class never copies one into the
     * other.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
