/*
 * Carries one doctor's profile as returned over HTTP: 29 fields, covering personal details,
 * hospital and location, the openHzjkda, openZsfa, openDjfa and openYcyy flags, counts and
 * authStatus. Gson maps each field from the JSON key in its annotation. The Parcelable methods
 * flatten the object into a Parcel and rebuild it, writing and reading the 29 values in one shared
 * sequence. Five of the values are ints and 24 are strings, interleaved, so the sequence and the
 * type of each read call must match exactly.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InquiryDoctorBean implements Parcelable {
	/**
	 * The four open* values (openHzjkda here, plus openZsfa, openDjfa and openYcyy) are kept as
	 * raw strings, exactly as the server sends them. No code in this class interprets them.
	 */
	@SerializedName("openHzjkda")
	private String openHzjkda;

	@SerializedName("sex")
	private String sex;

	@SerializedName("introduce")
	private String introduce;

	@SerializedName("creDt")
	private String creDt;

	@SerializedName("crePerId")
	private String crePerId;

	@SerializedName("belongsHospital")
	private String belongsHospital;

	@SerializedName("city")
	private String city;

	@SerializedName("sickName")
	private String sickName;

	@SerializedName("id")
	private String id;

	@SerializedName("photoId")
	private String photoId;

	@SerializedName("heightEducation")
	private String heightEducation;

	/**
	 * This field is a primitive int, as are age, index, firstLevelCount and authStatus. If the
	 * JSON lacks the key, the field stays 0, so a missing value cannot be told apart from a real
	 * zero.
	 */
	@SerializedName("specialistExclusivePanCosts")
	private int specialistExclusivePanCosts;

	@SerializedName("age")
	private int age;

	@SerializedName("openZsfa")
	private String openZsfa;

	@SerializedName("province")
	private String province;

	@SerializedName("emergMobile")
	private String emergMobile;

	@SerializedName("postTitle")
	private String postTitle;

	@SerializedName("hospitalProvince")
	private String hospitalProvince;

	@SerializedName("index")
	private int index;

	@SerializedName("belongsHospitalId")
	private String belongsHospitalId;

	@SerializedName("birthDay")
	private String birthDay;

	@SerializedName("goodat")
	private String goodat;

	@SerializedName("openDjfa")
	private String openDjfa;

	@SerializedName("firstLevelCount")
	private int firstLevelCount;

	@SerializedName("hospitalCity")
	private String hospitalCity;

	@SerializedName("openYcyy")
	private String openYcyy;

	@SerializedName("insideSpecialist")
	private String insideSpecialist;

	/**
	 * authStatus is stored as the number received; this class gives no meaning to any particular
	 * value.
	 */
	@SerializedName("authStatus")
	private int authStatus;

	@SerializedName("crePer")
	private String crePer;

	public String getOpenHzjkda() {
		return openHzjkda;
	}

	public void setOpenHzjkda(String openHzjkda) {
		this.openHzjkda = openHzjkda;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getCreDt() {
		return creDt;
	}

	public void setCreDt(String creDt) {
		this.creDt = creDt;
	}

	public String getCrePerId() {
		return crePerId;
	}

	public void setCrePerId(String crePerId) {
		this.crePerId = crePerId;
	}

	public String getBelongsHospital() {
		return belongsHospital;
	}

	public void setBelongsHospital(String belongsHospital) {
		this.belongsHospital = belongsHospital;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public String getHeightEducation() {
		return heightEducation;
	}

	public void setHeightEducation(String heightEducation) {
		this.heightEducation = heightEducation;
	}

	public int getSpecialistExclusivePanCosts() {
		return specialistExclusivePanCosts;
	}

	public void setSpecialistExclusivePanCosts(int specialistExclusivePanCosts) {
		this.specialistExclusivePanCosts = specialistExclusivePanCosts;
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

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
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

	public int getFirstLevelCount() {
		return firstLevelCount;
	}

	public void setFirstLevelCount(int firstLevelCount) {
		this.firstLevelCount = firstLevelCount;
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

	public String getCrePer() {
		return crePer;
	}

	public void setCrePer(String crePer) {
		this.crePer = crePer;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, so the parcel needs no special-content
	 * marker.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the parcel format. For example, after heightEducation come two ints
	 * (specialistExclusivePanCosts, then age) before openZsfa. If the constructor called
	 * readString where writeInt was used, it would read the wrong kind of data at that position,
	 * and every later field would be shifted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.openHzjkda);
		dest.writeString(this.sex);
		dest.writeString(this.introduce);
		dest.writeString(this.creDt);
		dest.writeString(this.crePerId);
		dest.writeString(this.belongsHospital);
		dest.writeString(this.city);
		dest.writeString(this.sickName);
		dest.writeString(this.id);
		dest.writeString(this.photoId);
		dest.writeString(this.heightEducation);
		// Ints are written with writeInt so that null never occurs at this position; the matching
		// readInt in the constructor expects exactly four bytes here.
		dest.writeInt(this.specialistExclusivePanCosts);
		dest.writeInt(this.age);
		dest.writeString(this.openZsfa);
		dest.writeString(this.province);
		dest.writeString(this.emergMobile);
		dest.writeString(this.postTitle);
		dest.writeString(this.hospitalProvince);
		// index sits between two strings, hospitalProvince and belongsHospitalId. Moving it in
		// either method alone breaks the alignment with the other.
		dest.writeInt(this.index);
		dest.writeString(this.belongsHospitalId);
		dest.writeString(this.birthDay);
		dest.writeString(this.goodat);
		dest.writeString(this.openDjfa);
		dest.writeInt(this.firstLevelCount);
		dest.writeString(this.hospitalCity);
		dest.writeString(this.openYcyy);
		dest.writeString(this.insideSpecialist);
		// The last int written is authStatus, and crePer follows as the final value. Appending new
		// fields after crePer in both methods keeps the earlier positions unchanged.
		dest.writeInt(this.authStatus);
		dest.writeString(this.crePer);
	}

	/**
	 * Gson can use this no-arg constructor to create the object before it assigns the annotated
	 * fields by reflection.
	 */
	public InquiryDoctorBean() {
	}

	/**
	 * Reads the 29 values in exactly the order writeToParcel wrote them, calling readString or
	 * readInt to match each value's type; the constructor checks no field names or counts.
	 */
	protected InquiryDoctorBean(Parcel in) {
		this.openHzjkda = in.readString();
		this.sex = in.readString();
		this.introduce = in.readString();
		this.creDt = in.readString();
		this.crePerId = in.readString();
		this.belongsHospital = in.readString();
		this.city = in.readString();
		this.sickName = in.readString();
		this.id = in.readString();
		this.photoId = in.readString();
		this.heightEducation = in.readString();
		// These two readInt calls correspond to writes 12 and 13 (specialistExclusivePanCosts,
		// then age), which follow the eleven string writes above.
		this.specialistExclusivePanCosts = in.readInt();
		this.age = in.readInt();
		this.openZsfa = in.readString();
		this.province = in.readString();
		this.emergMobile = in.readString();
		this.postTitle = in.readString();
		this.hospitalProvince = in.readString();
		this.index = in.readInt();
		this.belongsHospitalId = in.readString();
		this.birthDay = in.readString();
		this.goodat = in.readString();
		this.openDjfa = in.readString();
		this.firstLevelCount = in.readInt();
		this.hospitalCity = in.readString();
		this.openYcyy = in.readString();
		this.insideSpecialist = in.readString();
		this.authStatus = in.readInt();
		// crePer is read last, matching the final writeString; any extra data after it in the
		// parcel is left unread.
		this.crePer = in.readString();
	}

	/**
	 * Android locates this CREATOR field by name to turn parcel data back into InquiryDoctorBean
	 * objects through the protected constructor.
	 */
	public static final Parcelable.Creator<InquiryDoctorBean> CREATOR = new Parcelable.Creator<InquiryDoctorBean>() {
		@Override
		public InquiryDoctorBean createFromParcel(Parcel source) {
			return new InquiryDoctorBean(source);
		}

		@Override
		public InquiryDoctorBean[] newArray(int size) {
			// Allocates a typed array whose entries are all null; the framework fills it in with
			// createFromParcel.
			return new InquiryDoctorBean[size];
		}
	};
}
