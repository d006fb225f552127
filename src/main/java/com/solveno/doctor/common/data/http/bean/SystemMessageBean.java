/*
 * Holds one system message, built from a JSON string through objectFromData or by Gson directly,
 * and can be passed between Android components as a Parcelable. The JSON keys feed the annotated
 * fields. The boolean isShowDeleteView is set only through its setter, and it is still written
 * into the parcel, so its value survives a parcel round trip. writeToParcel and the Parcel
 * constructor must keep the same field order and types.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SystemMessageBean implements Parcelable {

	@SerializedName("appOpenType")
	private String appOpenType;
	@SerializedName("msgTitle")
	private String msgTitle;
	@SerializedName("mobile")
	private String mobile;
	@SerializedName("msgId")
	private String msgId;
	@SerializedName("appOpenActivity")
	private String appOpenActivity;
	@SerializedName("isNotRead")
	private boolean isNotRead;
	@SerializedName("creDt")
	private String creDt;
	@SerializedName("appOpenUrl")
	private String appOpenUrl;
	@SerializedName("extParamOne")
	private String extParamOne;
	@SerializedName("extParamTwo")
	private String extParamTwo;
	@SerializedName("extParamThree")
	private String extParamThree;

	private boolean isShowDeleteView = false;

	/**
	 * Creates a new Gson for each call and parses the whole string into a SystemMessageBean. A
	 * null argument yields null, and malformed JSON makes Gson throw a JsonSyntaxException.
	 */
	public static SystemMessageBean objectFromData(String str) {

		return new Gson().fromJson(str, SystemMessageBean.class);
	}

	public SystemMessageBean() {
	}

	public String getAppOpenType() {
		return appOpenType;
	}

	public void setAppOpenType(String appOpenType) {
		this.appOpenType = appOpenType;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getExtParamTwo() {
		return extParamTwo;
	}

	public void setExtParamTwo(String extParamTwo) {
		this.extParamTwo = extParamTwo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getAppOpenActivity() {
		return appOpenActivity;
	}

	public void setAppOpenActivity(String appOpenActivity) {
		this.appOpenActivity = appOpenActivity;
	}

	public String getExtParamOne() {
		return extParamOne;
	}

	public void setExtParamOne(String extParamOne) {
		this.extParamOne = extParamOne;
	}

	/**
	 * Reads the value bound from the JSON key "isNotRead". The accessor pair is isNotRead and
	 * setNotRead, not getIsNotRead.
	 */
	public boolean isNotRead() {
		return isNotRead;
	}

	public void setNotRead(boolean notRead) {
		isNotRead = notRead;
	}

	public String getCreDt() {
		return creDt;
	}

	public void setCreDt(String creDt) {
		this.creDt = creDt;
	}

	public String getAppOpenUrl() {
		return appOpenUrl;
	}

	public void setAppOpenUrl(String appOpenUrl) {
		this.appOpenUrl = appOpenUrl;
	}

	public String getExtParamThree() {
		return extParamThree;
	}

	public void setExtParamThree(String extParamThree) {
		this.extParamThree = extParamThree;
	}

	public boolean isShowDeleteView() {
		return isShowDeleteView;
	}

	public void setShowDeleteView(boolean showDeleteView) {
		isShowDeleteView = showDeleteView;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.appOpenType);
		dest.writeString(this.msgTitle);
		dest.writeString(this.mobile);
		dest.writeString(this.msgId);
		dest.writeString(this.appOpenActivity);
		dest.writeByte(this.isNotRead ? (byte) 1 : (byte) 0);
		dest.writeString(this.creDt);
		dest.writeString(this.appOpenUrl);
		dest.writeString(this.extParamOne);
		dest.writeString(this.extParamTwo);
		dest.writeString(this.extParamThree);
		// Adding isShowDeleteView to the parcel keeps that setting when the bean crosses a
		// component boundary. The constructor reads it last.
		dest.writeByte(this.isShowDeleteView ? (byte) 1 : (byte) 0);
	}

	/**
	 * Mirrors writeToParcel step by step. For example, isNotRead written as byte 1 comes back true
	 * through readByte() != 0.
	 */
	protected SystemMessageBean(Parcel in) {
		this.appOpenType = in.readString();
		this.msgTitle = in.readString();
		this.mobile = in.readString();
		this.msgId = in.readString();
		this.appOpenActivity = in.readString();
		this.isNotRead = in.readByte() != 0;
		this.creDt = in.readString();
		this.appOpenUrl = in.readString();
		this.extParamOne = in.readString();
		this.extParamTwo = in.readString();
		this.extParamThree = in.readString();
		this.isShowDeleteView = in.readByte() != 0;
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild a SystemMessageBean from a
	 * Parcel, and it delegates to the protected constructor.
	 */
	public static final Creator<SystemMessageBean> CREATOR = new Creator<SystemMessageBean>() {
		@Override
		public SystemMessageBean createFromParcel(Parcel source) {
			return new SystemMessageBean(source);
		}

		@Override
		public SystemMessageBean[] newArray(int size) {
			return new SystemMessageBean[size];
		}
	};
}
