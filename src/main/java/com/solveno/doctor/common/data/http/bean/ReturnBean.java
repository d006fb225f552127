/*
 * Holds one return record as read from JSON by Gson, together with its list of returned goods
 * items, and lets both travel between Android components as Parcelables. Gson fills the fields
 * through their @SerializedName keys and the public no-arg constructors, while writeToParcel and
 * the protected Parcel constructors copy the same fields in a fixed order. The outer writeToParcel
 * hands the goods list to writeList, which writes each GoodsBean through its own writeToParcel.
 * The outer Parcel constructor rebuilds the list through readList and GoodsBean.CREATOR. Any field
 * added to either class must be written and read at the same position in both methods, or every
 * later value is read into the wrong field.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable record: every field has a plain getter and setter, and nothing checks the values, so
 * any field may be null or 0 when a JSON key is missing or a setter was never called.
 */
public class ReturnBean implements Parcelable {

	@SerializedName("actionUser")
	private String actionUser;
	@SerializedName("returnTime")
	private String returnTime;
	@SerializedName("consignee")
	private String consignee;
	@SerializedName("postscript")
	private String postscript;
	@SerializedName("tel")
	private String tel;
	@SerializedName("creDt")
	private String creDt;
	@SerializedName("city")
	private String city;
	@SerializedName("id")
	private String id;
	/**
	 * A primitive int, so an absent JSON key leaves 0 rather than null. It is parceled with
	 * writeInt, not writeString.
	 */
	@SerializedName("backStatus")
	private int backStatus;
	@SerializedName("userId")
	private String userId;
	@SerializedName("province")
	private String province;
	@SerializedName("userName")
	private String userName;
	@SerializedName("district")
	private String district;
	@SerializedName("shippingStatus")
	private String shippingStatus;
	@SerializedName("orderId")
	private String orderId;
	@SerializedName("yesNoScore")
	private String yesNoScore;
	@SerializedName("deliverySn")
	private String deliverySn;
	@SerializedName("updateTime")
	private String updateTime;
	/**
	 * A primitive int like backStatus, so it defaults to 0 and is parceled with writeInt between
	 * updateTime and zipcode.
	 */
	@SerializedName("status")
	private int status;
	@SerializedName("zipcode")
	private String zipcode;
	@SerializedName("orderSn")
	private String orderSn;
	@SerializedName("country")
	private String country;
	@SerializedName("address")
	private String address;
	@SerializedName("email")
	private String email;
	@SerializedName("providerId")
	private String providerId;
	@SerializedName("mobile")
	private String mobile;
	/**
	 * Gson builds this list from a JSON array of GoodsBean objects. It stays null when the key is
	 * absent or the bean came from the no-arg constructor.
	 */
	@SerializedName("goods")
	private List<GoodsBean> goods;

	public String getActionUser() {
		return actionUser;
	}

	public void setActionUser(String actionUser) {
		this.actionUser = actionUser;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCreDt() {
		return creDt;
	}

	public void setCreDt(String creDt) {
		this.creDt = creDt;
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

	public int getBackStatus() {
		return backStatus;
	}

	public void setBackStatus(int backStatus) {
		this.backStatus = backStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getShippingStatus() {
		return shippingStatus;
	}

	public void setShippingStatus(String shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getYesNoScore() {
		return yesNoScore;
	}

	public void setYesNoScore(String yesNoScore) {
		this.yesNoScore = yesNoScore;
	}

	public String getDeliverySn() {
		return deliverySn;
	}

	public void setDeliverySn(String deliverySn) {
		this.deliverySn = deliverySn;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it changes this bean.
	 * It may be null, as noted on the field.
	 */
	public List<GoodsBean> getGoods() {
		return goods;
	}

	/**
	 * Keeps the caller's list reference as is; later changes to that list show through this bean
	 * and are included in the next writeToParcel.
	 */
	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Flattens the fields in declaration order. The Parcel constructor must read them back in the
	 * same order and with matching types. The flags argument is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.actionUser);
		dest.writeString(this.returnTime);
		dest.writeString(this.consignee);
		dest.writeString(this.postscript);
		dest.writeString(this.tel);
		dest.writeString(this.creDt);
		dest.writeString(this.city);
		dest.writeString(this.id);
		// The ints sit between strings at fixed positions. If backStatus were moved here but not
		// in the constructor, readInt would consume part of a string and shift every later field.
		dest.writeInt(this.backStatus);
		dest.writeString(this.userId);
		dest.writeString(this.province);
		dest.writeString(this.userName);
		dest.writeString(this.district);
		dest.writeString(this.shippingStatus);
		dest.writeString(this.orderId);
		dest.writeString(this.yesNoScore);
		dest.writeString(this.deliverySn);
		dest.writeString(this.updateTime);
		dest.writeInt(this.status);
		dest.writeString(this.zipcode);
		dest.writeString(this.orderSn);
		dest.writeString(this.country);
		dest.writeString(this.address);
		dest.writeString(this.email);
		dest.writeString(this.providerId);
		dest.writeString(this.mobile);
		// writeList writes the element count first, then each GoodsBean as a Parcelable value
		// tagged with its class name. A null list is written as a count of -1.
		dest.writeList(this.goods);
	}

	/**
	 * Used by Gson and by callers building a record by hand. It leaves every reference field null,
	 * the ints 0 and goods null.
	 */
	public ReturnBean() {
	}

	/**
	 * Reverses writeToParcel one call at a time. Twenty-six strings and ints come first, then the
	 * goods list last, matching the write side.
	 */
	protected ReturnBean(Parcel in) {
		this.actionUser = in.readString();
		this.returnTime = in.readString();
		this.consignee = in.readString();
		this.postscript = in.readString();
		this.tel = in.readString();
		this.creDt = in.readString();
		this.city = in.readString();
		this.id = in.readString();
		this.backStatus = in.readInt();
		this.userId = in.readString();
		this.province = in.readString();
		this.userName = in.readString();
		this.district = in.readString();
		this.shippingStatus = in.readString();
		this.orderId = in.readString();
		this.yesNoScore = in.readString();
		this.deliverySn = in.readString();
		this.updateTime = in.readString();
		this.status = in.readInt();
		this.zipcode = in.readString();
		this.orderSn = in.readString();
		this.country = in.readString();
		this.address = in.readString();
		this.email = in.readString();
		this.providerId = in.readString();
		this.mobile = in.readString();
		// readList appends into an existing list rather than creating one, so a fresh ArrayList is
		// needed first. As a result goods is never null after unparceling: a list written as null
		// (count -1) comes back empty.
		this.goods = new ArrayList<GoodsBean>();
		// The class loader lets the Parcel find GoodsBean and its CREATOR when it rebuilds each
		// tagged element.
		in.readList(this.goods, GoodsBean.class.getClassLoader());
	}

	/**
	 * Android finds this public static final field by the name CREATOR when it unparcels a
	 * ReturnBean. It delegates to the protected Parcel constructor.
	 */
	public static final Creator<ReturnBean> CREATOR = new Creator<ReturnBean>() {
		@Override
		public ReturnBean createFromParcel(Parcel source) {
			return new ReturnBean(source);
		}

		@Override
		public ReturnBean[] newArray(int size) {
			// Gives a typed array of the requested size with every slot null, for the framework to
			// fill.
			return new ReturnBean[size];
		}
	};

	/**
	 * One item in a return's goods list. It has its own Gson keys and its own Parcelable layout,
	 * which is written whole inside the outer bean's parcel by writeList.
	 */
	public static class GoodsBean implements Parcelable {

		@SerializedName("id")
		private String id;
		@SerializedName("orderId")
		private String orderId;
		@SerializedName("goodsId")
		private String goodsId;
		@SerializedName("productId")
		private String productId;
		@SerializedName("goodsSn")
		private String goodsSn;
		@SerializedName("goodsName")
		private String goodsName;
		@SerializedName("photoId")
		private String photoId;
		/**
		 * Booleans such as this one are bound from JSON true/false. In the parcel each one takes a
		 * single byte.
		 */
		@SerializedName("isGift")
		private boolean isGift;
		/**
		 * Money values are doubles, so the amounts keep binary floating-point rounding, both from
		 * JSON and through writeDouble/readDouble.
		 */
		@SerializedName("costPrice")
		private double costPrice;
		@SerializedName("price")
		private double price;
		@SerializedName("isPromote")
		private boolean isPromote;
		@SerializedName("discount")
		private double discount;
		/**
		 * Unlike price and costPrice, this value is a String. It is read from JSON and parceled as
		 * text, with no number parsing here.
		 */
		@SerializedName("promotePrice")
		private String promotePrice;
		@SerializedName("promoteStartDate")
		private String promoteStartDate;
		@SerializedName("promoteEndDate")
		private String promoteEndDate;
		@SerializedName("specification")
		private String specification;
		@SerializedName("quantity")
		private int quantity;
		@SerializedName("isReal")
		private boolean isReal;
		@SerializedName("commentId")
		private String commentId;
		@SerializedName("creDate")
		private String creDate;
		@SerializedName("payPrice")
		private double payPrice;
		@SerializedName("amount")
		private double amount;
		@SerializedName("payScoreMoney")
		private double payScoreMoney;
		@SerializedName("payScore")
		private int payScore;
		@SerializedName("integral")
		private int integral;
		@SerializedName("giveIntegral")
		private int giveIntegral;
		@SerializedName("shareMemberId")
		private String shareMemberId;
		/**
		 * The JSON key is "new", which cannot be a Java field name, so it is bound to isNew; its
		 * accessors are isNewX and setNewX.
		 */
		@SerializedName("new")
		private boolean isNew;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getGoodsSn() {
			return goodsSn;
		}

		public void setGoodsSn(String goodsSn) {
			this.goodsSn = goodsSn;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getPhotoId() {
			return photoId;
		}

		public void setPhotoId(String photoId) {
			this.photoId = photoId;
		}

		public boolean isIsGift() {
			return isGift;
		}

		public void setIsGift(boolean isGift) {
			this.isGift = isGift;
		}

		public double getCostPrice() {
			return costPrice;
		}

		public void setCostPrice(double costPrice) {
			this.costPrice = costPrice;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public boolean isIsPromote() {
			return isPromote;
		}

		public void setIsPromote(boolean isPromote) {
			this.isPromote = isPromote;
		}

		public double getDiscount() {
			return discount;
		}

		public void setDiscount(double discount) {
			this.discount = discount;
		}

		public String getPromotePrice() {
			return promotePrice;
		}

		public void setPromotePrice(String promotePrice) {
			this.promotePrice = promotePrice;
		}

		public String getPromoteStartDate() {
			return promoteStartDate;
		}

		public void setPromoteStartDate(String promoteStartDate) {
			this.promoteStartDate = promoteStartDate;
		}

		public String getPromoteEndDate() {
			return promoteEndDate;
		}

		public void setPromoteEndDate(String promoteEndDate) {
			this.promoteEndDate = promoteEndDate;
		}

		public String getSpecification() {
			return specification;
		}

		public void setSpecification(String specification) {
			this.specification = specification;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public boolean isIsReal() {
			return isReal;
		}

		public void setIsReal(boolean isReal) {
			this.isReal = isReal;
		}

		public String getCommentId() {
			return commentId;
		}

		public void setCommentId(String commentId) {
			this.commentId = commentId;
		}

		public String getCreDate() {
			return creDate;
		}

		public void setCreDate(String creDate) {
			this.creDate = creDate;
		}

		public double getPayPrice() {
			return payPrice;
		}

		public void setPayPrice(double payPrice) {
			this.payPrice = payPrice;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public double getPayScoreMoney() {
			return payScoreMoney;
		}

		public void setPayScoreMoney(double payScoreMoney) {
			this.payScoreMoney = payScoreMoney;
		}

		public int getPayScore() {
			return payScore;
		}

		public void setPayScore(int payScore) {
			this.payScore = payScore;
		}

		public int getIntegral() {
			return integral;
		}

		public void setIntegral(int integral) {
			this.integral = integral;
		}

		public int getGiveIntegral() {
			return giveIntegral;
		}

		public void setGiveIntegral(int giveIntegral) {
			this.giveIntegral = giveIntegral;
		}

		public String getShareMemberId() {
			return shareMemberId;
		}

		public void setShareMemberId(String shareMemberId) {
			this.shareMemberId = shareMemberId;
		}

		public boolean isNewX() {
			return isNew;
		}

		/**
		 * Assigns the field directly. The parameter is named aNew because new is a reserved word.
		 */
		public void setNewX(boolean aNew) {
			isNew = aNew;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeString(this.orderId);
			dest.writeString(this.goodsId);
			dest.writeString(this.productId);
			dest.writeString(this.goodsSn);
			dest.writeString(this.goodsName);
			dest.writeString(this.photoId);
			// For example, isGift true writes byte 1 and false writes byte 0. The constructor maps
			// 1 back to true through readByte() != 0.
			dest.writeByte(this.isGift ? (byte) 1 : (byte) 0);
			dest.writeDouble(this.costPrice);
			dest.writeDouble(this.price);
			dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
			dest.writeDouble(this.discount);
			dest.writeString(this.promotePrice);
			dest.writeString(this.promoteStartDate);
			dest.writeString(this.promoteEndDate);
			dest.writeString(this.specification);
			dest.writeInt(this.quantity);
			dest.writeByte(this.isReal ? (byte) 1 : (byte) 0);
			dest.writeString(this.commentId);
			dest.writeString(this.creDate);
			dest.writeDouble(this.payPrice);
			dest.writeDouble(this.amount);
			dest.writeDouble(this.payScoreMoney);
			dest.writeInt(this.payScore);
			dest.writeInt(this.integral);
			dest.writeInt(this.giveIntegral);
			dest.writeString(this.shareMemberId);
			dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
		}

		public GoodsBean() {
		}

		/**
		 * Reads back in exactly the order writeToParcel used. Strings, bytes, doubles and ints
		 * must line up one to one, or every later field is taken from the wrong bytes.
		 */
		protected GoodsBean(Parcel in) {
			this.id = in.readString();
			this.orderId = in.readString();
			this.goodsId = in.readString();
			this.productId = in.readString();
			this.goodsSn = in.readString();
			this.goodsName = in.readString();
			this.photoId = in.readString();
			// Any nonzero byte counts as true, so the 1 or 0 written above round-trips to the same
			// boolean.
			this.isGift = in.readByte() != 0;
			this.costPrice = in.readDouble();
			this.price = in.readDouble();
			this.isPromote = in.readByte() != 0;
			this.discount = in.readDouble();
			this.promotePrice = in.readString();
			this.promoteStartDate = in.readString();
			this.promoteEndDate = in.readString();
			this.specification = in.readString();
			this.quantity = in.readInt();
			this.isReal = in.readByte() != 0;
			this.commentId = in.readString();
			this.creDate = in.readString();
			this.payPrice = in.readDouble();
			this.amount = in.readDouble();
			this.payScoreMoney = in.readDouble();
			this.payScore = in.readInt();
			this.integral = in.readInt();
			this.giveIntegral = in.readInt();
			this.shareMemberId = in.readString();
			this.isNew = in.readByte() != 0;
		}

		/**
		 * Used both when a GoodsBean is unparceled on its own and, through readList, for each
		 * element of ReturnBean.goods.
		 */
		public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
			@Override
			public GoodsBean createFromParcel(Parcel source) {
				return new GoodsBean(source);
			}

			@Override
			public GoodsBean[] newArray(int size) {
				return new GoodsBean[size];
			}
		};
	}
}
