/*
 * Holds one line of income detail: a subscribeSn, a name, an interrogation date, a settlement
 * amount and a type name, all as strings. Gson fills the fields from the JSON keys in the
 * annotations, and the Parcelable methods let the object travel between Android components.
 * writeToParcel and the Parcel constructor share one field order, and the constructor depends on
 * it because values are read back by position.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IncomeDetailBean implements Parcelable{
	@SerializedName("subscribeSn")
	private String subscribeSn;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("interrogationDate")
	private String interrogationDate;
	
	/**
	 * The money value stays as the text it arrived with; nothing here parses or formats it.
	 */
	@SerializedName("settlementMoney")
	private String settlementMoney;
	
	@SerializedName("typeName")
	private String typeName;
	
	public String getSubscribeSn() {
		return subscribeSn;
	}

	public void setSubscribeSn(String subscribeSn) {
		this.subscribeSn = subscribeSn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInterrogationDate() {
		return interrogationDate;
	}

	public void setInterrogationDate(String interrogationDate) {
		this.interrogationDate = interrogationDate;
	}

	public String getSettlementMoney() {
		return settlementMoney;
	}

	public void setSettlementMoney(String settlementMoney) {
		this.settlementMoney = settlementMoney;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the five strings in declaration order. writeString accepts null, so a field that Gson
	 * left unset comes back as null after the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.subscribeSn);
		dest.writeString(this.name);
		dest.writeString(this.interrogationDate);
		dest.writeString(this.settlementMoney);
		dest.writeString(this.typeName);
	}

	/**
	 * Gson can create instances through this no-arg constructor before it sets fields by
	 * reflection.
	 */
	public IncomeDetailBean() {
	}

	/**
	 * Mirrors writeToParcel step by step. A new field must be added to both methods at the same
	 * position, or every later field reads a neighbour's value.
	 */
	protected IncomeDetailBean(Parcel in) {
		this.subscribeSn = in.readString();
		this.name = in.readString();
		this.interrogationDate = in.readString();
		this.settlementMoney = in.readString();
		this.typeName = in.readString();
	}

	/**
	 * Android finds this creator by its field name when it unparcels; newArray returns an array of
	 * nulls for the framework to fill.
	 */
	public static final Parcelable.Creator<IncomeDetailBean> CREATOR = new Parcelable.Creator<IncomeDetailBean>() {
		@Override
		public IncomeDetailBean createFromParcel(Parcel source) {
			return new IncomeDetailBean(source);
		}

		@Override
		public IncomeDetailBean[] newArray(int size) {
			return new IncomeDetailBean[size];
		}
	};
}
