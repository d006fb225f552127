/*
 * Holds one service entry deserialized by Gson from JSON, using the @SerializedName keys shown.
 * The class has no Parcelable support, so it is only filled by Gson or through its setters.
 * Missing keys leave reference fields null, orderSn 0 and isNew false.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable model with no validation. Each getter returns the stored field unchanged.
 */
public class ServicesBean {

	@SerializedName("id")
	private String id;
	@SerializedName("pid")
	private String pid;
	@SerializedName("catlogName")
	private String catlogName;
	/**
	 * Declared as an int here, so Gson expects a numeric value under "orderSn", and it defaults to
	 * 0 when the key is absent.
	 */
	@SerializedName("orderSn")
	private int orderSn;
	@SerializedName("serviceTypeLogo")
	private String serviceTypeLogo;
	@SerializedName("crePer")
	private String crePer;
	@SerializedName("crePerId")
	private String crePerId;
	@SerializedName("creDt")
	private String creDt;
	@SerializedName("breif")
	private String breif;
	@SerializedName("url")
	private String url;
	/**
	 * Bound to the JSON key "new", a reserved word in Java, and exposed through isNewX and
	 * setNewX.
	 */
	@SerializedName("new")
	private boolean isNew;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCatlogName() {
		return catlogName;
	}

	public void setCatlogName(String catlogName) {
		this.catlogName = catlogName;
	}

	public int getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(int orderSn) {
		this.orderSn = orderSn;
	}

	public String getServiceTypeLogo() {
		return serviceTypeLogo;
	}

	public void setServiceTypeLogo(String serviceTypeLogo) {
		this.serviceTypeLogo = serviceTypeLogo;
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

	public String getBreif() {
		return breif;
	}

	public void setBreif(String breif) {
		this.breif = breif;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isNewX() {
		return isNew;
	}

	public void setNewX(boolean aNew) {
		isNew = aNew;
	}
}
