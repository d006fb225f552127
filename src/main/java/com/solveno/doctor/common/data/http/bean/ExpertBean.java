/*
 * Models one expert record read from JSON with Gson and lets it travel between Android components
 * as a Parcelable. Each field carries a @SerializedName naming its JSON key, so Gson fills it by
 * reflection. The field newX maps the key "new", which cannot be a Java identifier. writeToParcel
 * flattens the 37 fields in declaration order as 28 strings, 8 ints and one byte, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that exact sequence.
 * Getters and setters do no checks, so nulls and any int value pass through unchanged.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpertBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("belongsHospital")
    private String belongsHospital;
    @SerializedName("heightEducation")
    private String heightEducation;
    /**
     * When the key is absent from the JSON, or is null, Gson leaves this int at the Java default
     * 0, so 0 cannot be told apart from a missing value. The same holds for age, subscribe, index,
     * the three level counts and specialistExclusivePanCosts.
     */
    @SerializedName("authStatus")
    private int authStatus;
    @SerializedName("postTitle")
    private String postTitle;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("goodat")
    private String goodat;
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
     * Age is held as a number, while sex is text. A JSON value under "age" that cannot be read as
     * an integer makes Gson's parse throw instead of falling back to 0.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("subscribe")
    private int subscribe;
    /**
     * index is a plain int from the JSON, and nothing in the class derives or updates it.
     */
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
     * The three counts are stored side by side, and nothing in the class relates them or keeps a
     * total.
     */
    @SerializedName("firstLevelCount")
    private int firstLevelCount;
    @SerializedName("secondLevelCount")
    private int secondLevelCount;
    @SerializedName("thirdLevelCount")
    private int thirdLevelCount;
    /**
     * The four open* fields are Strings, not booleans, so they keep the text Gson reads, and
     * nothing here compares them to a fixed value.
     */
    @SerializedName("openYcyy")
    private String openYcyy;
    @SerializedName("openDjfa")
    private String openDjfa;
    @SerializedName("openZsfa")
    private String openZsfa;
    @SerializedName("openHzjkda")
    private String openHzjkda;
    /**
     * Held as an int, so a JSON number with a fractional part, such as 12.5, makes Gson's parse
     * throw rather than being rounded.
     */
    @SerializedName("specialistExclusivePanCosts")
    private int specialistExclusivePanCosts;
    /**
     * "new" is a reserved word in Java, so the field takes another name and the annotation binds
     * it to the JSON key. The getter follows the boolean is- prefix.
     */
    @SerializedName("new")
    private boolean newX;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGoodat() {
        return goodat;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getFirstLevelCount() {
        return firstLevelCount;
    }

    public void setFirstLevelCount(int firstLevelCount) {
        this.firstLevelCount = firstLevelCount;
    }

    public int getSecondLevelCount() {
        return secondLevelCount;
    }

    public void setSecondLevelCount(int secondLevelCount) {
        this.secondLevelCount = secondLevelCount;
    }

    public int getThirdLevelCount() {
        return thirdLevelCount;
    }

    public void setThirdLevelCount(int thirdLevelCount) {
        this.thirdLevelCount = thirdLevelCount;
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

    public int getSpecialistExclusivePanCosts() {
        return specialistExclusivePanCosts;
    }

    public void setSpecialistExclusivePanCosts(int specialistExclusivePanCosts) {
        this.specialistExclusivePanCosts = specialistExclusivePanCosts;
    }

    public boolean isNewX() {
        return newX;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: strings go through writeString, numbers through
        // writeInt, and the boolean comes last as a single byte. The Parcel constructor must
        // mirror both the order and the type, because reading an int where a string was written
        // misaligns every later field.
        dest.writeString(this.id);
        dest.writeString(this.belongsHospital);
        dest.writeString(this.heightEducation);
        dest.writeInt(this.authStatus);
        dest.writeString(this.postTitle);
        dest.writeString(this.introduce);
        dest.writeString(this.goodat);
        dest.writeString(this.hospitalProvince);
        dest.writeString(this.hospitalCity);
        dest.writeString(this.crePer);
        dest.writeString(this.crePerId);
        dest.writeString(this.creDt);
        dest.writeString(this.belongsHospitalId);
        dest.writeString(this.emergMobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.sickName);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.nickName);
        dest.writeInt(this.subscribe);
        dest.writeInt(this.index);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.photoId);
        dest.writeString(this.bindMemberId);
        dest.writeString(this.bindMemberName);
        dest.writeString(this.insideSpecialist);
        dest.writeInt(this.firstLevelCount);
        dest.writeInt(this.secondLevelCount);
        dest.writeInt(this.thirdLevelCount);
        dest.writeString(this.openYcyy);
        dest.writeString(this.openDjfa);
        dest.writeString(this.openZsfa);
        dest.writeString(this.openHzjkda);
        dest.writeInt(this.specialistExclusivePanCosts);
        // The boolean is written as a byte: true becomes 1 and false becomes 0. For example, newX
        // = true writes 1, and the reader turns that 1 back into true.
        dest.writeByte(this.newX ? (byte) 1 : (byte) 0);
    }

    /**
     * Gson uses a no-argument constructor when one exists, so Java defaults stay in place for keys
     * missing from the JSON. Code can also build an instance here and fill it with setters.
     */
    public ExpertBean() {
    }

    /**
     * Reads exactly 37 values, one per field in declaration order, matching writeToParcel value
     * for value. A new field must be added at the same position in both methods.
     */
    protected ExpertBean(Parcel in) {
        this.id = in.readString();
        this.belongsHospital = in.readString();
        this.heightEducation = in.readString();
        this.authStatus = in.readInt();
        this.postTitle = in.readString();
        this.introduce = in.readString();
        this.goodat = in.readString();
        this.hospitalProvince = in.readString();
        this.hospitalCity = in.readString();
        this.crePer = in.readString();
        this.crePerId = in.readString();
        this.creDt = in.readString();
        this.belongsHospitalId = in.readString();
        this.emergMobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.sickName = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.nickName = in.readString();
        this.subscribe = in.readInt();
        this.index = in.readInt();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.photoId = in.readString();
        this.bindMemberId = in.readString();
        this.bindMemberName = in.readString();
        this.insideSpecialist = in.readString();
        this.firstLevelCount = in.readInt();
        this.secondLevelCount = in.readInt();
        this.thirdLevelCount = in.readInt();
        this.openYcyy = in.readString();
        this.openDjfa = in.readString();
        this.openZsfa = in.readString();
        this.openHzjkda = in.readString();
        this.specialistExclusivePanCosts = in.readInt();
        // Any nonzero byte reads as true, so only the 0 written for false restores false.
        this.newX = in.readByte() != 0;
    }

    /**
     * Public, static, final and named CREATOR so the Parcelable framework can find it.
     * createFromParcel hands the whole Parcel to the protected constructor, and newArray returns
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ExpertBean> CREATOR = new Parcelable.Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel source) {
            return new ExpertBean(source);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };
}
