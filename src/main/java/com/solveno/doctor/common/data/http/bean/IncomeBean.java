/*
 * Holds one income record, made of a settlement begin date, a settlement end date and an amount,
 * all kept as strings. Gson fills it from the JSON keys named in the annotations, and Android
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IncomeBean implements Parcelable{
	@SerializedName("settlementBeginDate")
	private String settlementBeginDate;
	
	@SerializedName("settlementEndDate")
	private String settlementEndDate;
	
	@SerializedName("amount")
	private String amount;
	
	public String getSettlementBeginDate() {
		return settlementBeginDate;
	}

	public void setSettlementBeginDate(String settlementBeginDate) {
		this.settlementBeginDate = settlementBeginDate;
	}

	public String getSettlementEndDate() {
		return settlementEndDate;
	}

	public void setSettlementEndDate(String settlementEndDate) {
		this.settlementEndDate = settlementEndDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These three writes fix the parcel layout (begin date, end date, amount), and the Parcel
		// constructor reads them back in this exact order.
		dest.writeString(this.settlementBeginDate);
		dest.writeString(this.settlementEndDate);
		dest.writeString(this.amount);
	}

	public IncomeBean() {
	}

	protected IncomeBean(Parcel in) {
		this.settlementBeginDate = in.readString();
		this.settlementEndDate = in.readString();
		this.amount = in.readString();
	}

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
	 * allocates, so every slot starts out null.
	 */
	public static final Parcelable.Creator<IncomeBean> CREATOR = new Parcelable.Creator<IncomeBean>() {
		@Override
		public IncomeBean createFromParcel(Parcel source) {
			return new IncomeBean(source);
		}

		@Override
		public IncomeBean[] newArray(int size) {
			return new IncomeBean[size];
		}
	};
}
