/*
 * Holds one member record from the server and carries it between Android screens. Gson fills the
 * fields by the JSON keys named in SerializedName, callers use the getters and setters, and the
 * Parcelable methods copy the 27 fields to and from a Parcel. writeToParcel and the protected
 * Parcel constructor must visit the fields in the same order and with the same types, because the
 * Parcel stores values without names.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Four fields are ints: score, scoreTotal, age and expericnceTotal. The rest, including the region
 * ids and the coordinates, are Strings, so they come back null when a key is missing from the
 * JSON, while the ints fall to 0.
 */
public class DevelopmentMemberBean implements Parcelable {


    /**
     * regAddress3Id : 6
     * sex : 女
     * score : 5
     * creDt :
     * memberType : YHZ
     * regAddress4Id : 5
     * firstSperiorsMid :
     * sickName :
     * city : 深圳市
     * id :
     * longLongitude :
     * scoreTotal : 0
     * age : 24
     * emergMobile :
     * province : 广东省
     * appUserId :
     * regProvince : 重庆市
     * regProvinceId : 2
     * birthDay :
     * firstSperiorsName : XXX
     * regSource : DEFAULTSOURCE
     * regCity : 重庆辖区
     * latLatitude :
     * regAddress3 :
     * expericnceTotal : 0
     * regCityId : 53
     * regAddress4 :
     */
    @SerializedName("regAddress3Id")
    private String regAddress3Id;
    @SerializedName("sex")
    private String sex;
    /**
     * score is an int beside scoreTotal; both default to 0 when Gson finds no key, so a zero can
     * mean either a real zero or an absent value.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("memberType")
    private String memberType;
    @SerializedName("regAddress4Id")
    private String regAddress4Id;
    @SerializedName("firstSperiorsMid")
    private String firstSperiorsMid;
    @SerializedName("sickName")
    private String sickName;
    @SerializedName("city")
    private String city;
    @SerializedName("id")
    private String id;
    /**
     * The longitude and its partner latLatitude are kept as text, not numbers, so any arithmetic
     * on them needs a parse first.
     */
    @SerializedName("longLongitude")
    private String longLongitude;
    @SerializedName("scoreTotal")
    private int scoreTotal;
    /**
     * age arrives as a number and is stored as is; birthDay is kept separately as text, and
     * nothing here derives one from the other.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("emergMobile")
    private String emergMobile;
    @SerializedName("province")
    private String province;
    @SerializedName("appUserId")
    private String appUserId;
    /**
     * The registration location comes as name and id pairs: regProvince with regProvinceId,
     * regCity with regCityId, and regAddress3 and regAddress4 with their ids, all held as Strings.
     */
    @SerializedName("regProvince")
    private String regProvince;
    @SerializedName("regProvinceId")
    private String regProvinceId;
    @SerializedName("birthDay")
    private String birthDay;
    @SerializedName("firstSperiorsName")
    private String firstSperiorsName;
    @SerializedName("regSource")
    private String regSource;
    @SerializedName("regCity")
    private String regCity;
    @SerializedName("latLatitude")
    private String latLatitude;
    @SerializedName("regAddress3")
    private String regAddress3;
    @SerializedName("expericnceTotal")
    private int expericnceTotal;
    @SerializedName("regCityId")
    private String regCityId;
    @SerializedName("regAddress4")
    private String regAddress4;

    public String getRegAddress3Id() {
        return regAddress3Id;
    }

    public void setRegAddress3Id(String regAddress3Id) {
        this.regAddress3Id = regAddress3Id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getRegAddress4Id() {
        return regAddress4Id;
    }

    public void setRegAddress4Id(String regAddress4Id) {
        this.regAddress4Id = regAddress4Id;
    }

    public String getFirstSperiorsMid() {
        return firstSperiorsMid;
    }

    public void setFirstSperiorsMid(String firstSperiorsMid) {
        this.firstSperiorsMid = firstSperiorsMid;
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

    public String getLongLongitude() {
        return longLongitude;
    }

    public void setLongLongitude(String longLongitude) {
        this.longLongitude = longLongitude;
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

    public void setAge(int age) {
        this.age = age;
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

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getFirstSperiorsName() {
        return firstSperiorsName;
    }

    public void setFirstSperiorsName(String firstSperiorsName) {
        this.firstSperiorsName = firstSperiorsName;
    }

    public String getRegSource() {
        return regSource;
    }

    public void setRegSource(String regSource) {
        this.regSource = regSource;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getLatLatitude() {
        return latLatitude;
    }

    public void setLatLatitude(String latLatitude) {
        this.latLatitude = latLatitude;
    }

    public String getRegAddress3() {
        return regAddress3;
    }

    public void setRegAddress3(String regAddress3) {
        this.regAddress3 = regAddress3;
    }

    public int getExpericnceTotal() {
        return expericnceTotal;
    }

    public void setExpericnceTotal(int expericnceTotal) {
        this.expericnceTotal = expericnceTotal;
    }

    public String getRegCityId() {
        return regCityId;
    }

    public void setRegCityId(String regCityId) {
        this.regCityId = regCityId;
    }

    public String getRegAddress4() {
        return regAddress4;
    }

    public void setRegAddress4(String regAddress4) {
        this.regAddress4 = regAddress4;
    }

    /**
     * Returns 0, since no field is a file descriptor; every value is a String or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 27 fields in declaration order, switching between writeString and writeInt by
     * field type; there is no boolean or double here, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regAddress3Id);
        dest.writeString(this.sex);
        // The first int in the stream; the reader's third call must be readInt, or score and every
        // later value shift.
        dest.writeInt(this.score);
        dest.writeString(this.creDt);
        dest.writeString(this.memberType);
        dest.writeString(this.regAddress4Id);
        dest.writeString(this.firstSperiorsMid);
        dest.writeString(this.sickName);
        dest.writeString(this.city);
        dest.writeString(this.id);
        dest.writeString(this.longLongitude);
        // scoreTotal and age are written back to back as ints, at positions 12 and 13.
        dest.writeInt(this.scoreTotal);
        dest.writeInt(this.age);
        dest.writeString(this.emergMobile);
        dest.writeString(this.province);
        dest.writeString(this.appUserId);
        dest.writeString(this.regProvince);
        dest.writeString(this.regProvinceId);
        dest.writeString(this.birthDay);
        dest.writeString(this.firstSperiorsName);
        dest.writeString(this.regSource);
        dest.writeString(this.regCity);
        dest.writeString(this.latLatitude);
        dest.writeString(this.regAddress3);
        // expericnceTotal is the last int, at position 25, followed by two more strings.
        dest.writeInt(this.expericnceTotal);
        dest.writeString(this.regCityId);
        dest.writeString(this.regAddress4);
    }

    /**
     * No-argument constructor for Gson or a caller building an empty record; Strings start null
     * and ints at 0.
     */
    public DevelopmentMemberBean() {
    }

    /**
     * Reads back in writeToParcel's order. For example, id, longLongitude and scoreTotal at
     * positions 10 to 12 must be read as string, string, int, and swapping any pair would put text
     * into the wrong field or misread an int.
     */
    protected DevelopmentMemberBean(Parcel in) {
        this.regAddress3Id = in.readString();
        this.sex = in.readString();
        this.score = in.readInt();
        this.creDt = in.readString();
        this.memberType = in.readString();
        this.regAddress4Id = in.readString();
        this.firstSperiorsMid = in.readString();
        this.sickName = in.readString();
        this.city = in.readString();
        this.id = in.readString();
        this.longLongitude = in.readString();
        this.scoreTotal = in.readInt();
        this.age = in.readInt();
        this.emergMobile = in.readString();
        this.province = in.readString();
        this.appUserId = in.readString();
        this.regProvince = in.readString();
        this.regProvinceId = in.readString();
        this.birthDay = in.readString();
        this.firstSperiorsName = in.readString();
        this.regSource = in.readString();
        this.regCity = in.readString();
        this.latLatitude = in.readString();
        this.regAddress3 = in.readString();
        // Matches the writeInt at position 25; the last two reads are strings for regCityId and
        // regAddress4.
        this.expericnceTotal = in.readInt();
        this.regCityId = in.readString();
        this.regAddress4 = in.readString();
    }

    /**
     * Required by Android under this exact name; the framework calls createFromParcel to rebuild
     * one record and newArray to allocate arrays of them.
     */
    public static final Creator<DevelopmentMemberBean> CREATOR = new Creator<DevelopmentMemberBean>() {
        @Override
        public DevelopmentMemberBean createFromParcel(Parcel source) {
            return new DevelopmentMemberBean(source);
        }

        @Override
        public DevelopmentMemberBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new DevelopmentMemberBean[size];
        }
    };
}
