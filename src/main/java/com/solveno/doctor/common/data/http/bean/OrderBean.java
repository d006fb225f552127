/*
 * Holds one order and its line items as read from JSON by Gson. The SerializedName keys match the
 * field names except in GoodsBean, where the key "new" is held in isNew. Both classes are also
 * Parcelable, so an order can travel through an Android Intent or Bundle. writeToParcel and the
 * Parcel constructor must list the fields in the same order and with the same types. The goods
 * list is written through each GoodsBean's own writeToParcel and read back through
 * GoodsBean.CREATOR.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单
 */

public class OrderBean implements Parcelable {

    /**
     * Gson fills each field by its annotated key. A key missing from the JSON leaves the field at
     * its Java default (0.0, 0, false or null), because Gson builds the object through the public
     * no-arg constructor. The money amounts in this class are all held as double.
     */
    @SerializedName("goodsAmount")
    private double goodsAmount;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("consignee")
    private String consignee;
    @SerializedName("virtualParam")
    private String virtualParam;
    /**
     * Kept as the raw JSON string and never parsed here, so its format is whatever the server
     * sends. The same holds for payTime and confirmTime.
     */
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("payMessage")
    private String payMessage;
    @SerializedName("integralMoney")
    private double integralMoney;
    @SerializedName("payTime")
    private String payTime;
    /**
     * Read as an int, so Gson fails on a fractional number such as 1.5 under this key instead of
     * rounding it.
     */
    @SerializedName("integral")
    private int integral;
    @SerializedName("id")
    private String id;
    @SerializedName("anonymous")
    private boolean anonymous;
    @SerializedName("confirmTime")
    private String confirmTime;
    @SerializedName("payFee")
    private double payFee;
    @SerializedName("orderAmount")
    private double orderAmount;
    /**
     * The status fields are plain strings and are not checked against a fixed set here, so any
     * value the server sends is accepted unchanged.
     */
    @SerializedName("shippingStatus")
    private String shippingStatus;
    @SerializedName("payOrderSn")
    private String payOrderSn;
    @SerializedName("paymentName")
    private String paymentName;
    @SerializedName("outTradeSn")
    private String outTradeSn;
    @SerializedName("orderSn")
    private String orderSn;
    @SerializedName("buyerId")
    private String buyerId;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("discount")
    private double discount;
    @SerializedName("shippingFee")
    private double shippingFee;
    @SerializedName("payStatus")
    private String payStatus;
    @SerializedName("moneyPaid")
    private double moneyPaid;
    /**
     * The key is "isReal", so the getter becomes isIsReal and the setter setIsReal.
     */
    @SerializedName("isReal")
    private boolean isReal;
    /**
     * Null when the key is absent or set to JSON null, and empty when the JSON array is empty. The
     * element order follows the JSON array.
     */
    @SerializedName("goods")
    private List<GoodsBean> goods;

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getVirtualParam() {
        return virtualParam;
    }

    public void setVirtualParam(String virtualParam) {
        this.virtualParam = virtualParam;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public double getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(double integralMoney) {
        this.integralMoney = integralMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getOutTradeSn() {
        return outTradeSn;
    }

    public void setOutTradeSn(String outTradeSn) {
        this.outTradeSn = outTradeSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public double getMoneyPaid() {
        return moneyPaid;
    }

    public void setMoneyPaid(double moneyPaid) {
        this.moneyPaid = moneyPaid;
    }

    /**
     * Follows the boolean getter pattern "is" + field name, which gives the doubled prefix.
     */
    public boolean isIsReal() {
        return isReal;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this order.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show up
     * here, and a later writeToParcel writes them.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }


    /**
     * One line item of the order, filled by Gson from each element of the goods array. It is
     * parcelled through its own CREATOR when OrderBean writes and reads the goods list.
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
        @SerializedName("virtualParam")
        private String virtualParam;
        @SerializedName("goodsSn")
        private String goodsSn;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("photoId")
        private String photoId;
        /**
         * Booleans are read from JSON true/false and stored in the parcel as a single byte (see
         * writeToParcel).
         */
        @SerializedName("isGift")
        private boolean isGift;
        @SerializedName("costPrice")
        private double costPrice;
        @SerializedName("price")
        private double price;
        @SerializedName("isPromote")
        private boolean isPromote;
        @SerializedName("discount")
        private double discount;
        @SerializedName("promotePrice")
        private double promotePrice;
        @SerializedName("promoteStartDate")
        private String promoteStartDate;
        @SerializedName("promoteEndDate")
        private String promoteEndDate;
        @SerializedName("specification")
        private String specification;
        /**
         * An int count. Nothing in this class checks it against zero or negative values.
         */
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
         * "new" is a Java keyword and cannot be a field name, so the JSON key is mapped to isNew
         * through the annotation.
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

        public String getVirtualParam() {
            return virtualParam;
        }

        public void setVirtualParam(String virtualParam) {
            this.virtualParam = virtualParam;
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

        public boolean getIsGift() {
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

        public double getPromotePrice() {
            return promotePrice;
        }

        public void setPromotePrice(double promotePrice) {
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

        /**
         * Reads the value stored under the JSON key "new".
         */
        public boolean isNewX() {
            return isNew;
        }

        public void setNewX(boolean aNew) {
            isNew = aNew;
        }

        /**
         * Gson uses this no-arg constructor, which is why fields whose keys are absent keep their
         * Java defaults.
         */
        public GoodsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 29 fields in declaration order: 8 strings, then the mixed prices, flags and
         * dates. The Parcel constructor below must read in exactly this order and with the same
         * types. If two doubles such as costPrice and price were swapped on one side only, their
         * values would be exchanged silently. If a string and a double were misaligned, every
         * later field would be misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.orderId);
            dest.writeString(this.goodsId);
            dest.writeString(this.productId);
            dest.writeString(this.virtualParam);
            dest.writeString(this.goodsSn);
            dest.writeString(this.goodsName);
            dest.writeString(this.photoId);
            // A boolean is written as one byte, 1 for true and 0 for false, and decoded by the
            // constructor with != 0.
            dest.writeByte(this.isGift ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.costPrice);
            dest.writeDouble(this.price);
            dest.writeByte(this.isPromote ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.discount);
            dest.writeDouble(this.promotePrice);
            dest.writeString(this.promoteStartDate);
            dest.writeString(this.promoteEndDate);
            dest.writeString(this.specification);
            // quantity, payScore, integral and giveIntegral go in as ints and must be read back
            // with readInt at the same positions.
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
            // writeString also accepts null, and the matching readString returns null, so unset
            // string fields round-trip as null.
            dest.writeString(this.shareMemberId);
            dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirror of writeToParcel. Each read consumes the next value from the parcel, so its order
         * is fixed by the write side and not by field meaning.
         */
        protected GoodsBean(Parcel in) {
            this.id = in.readString();
            this.orderId = in.readString();
            this.goodsId = in.readString();
            this.productId = in.readString();
            this.virtualParam = in.readString();
            this.goodsSn = in.readString();
            this.goodsName = in.readString();
            this.photoId = in.readString();
            // Any nonzero byte counts as true, so the 1/0 bytes written above become true/false.
            this.isGift = in.readByte() != 0;
            this.costPrice = in.readDouble();
            this.price = in.readDouble();
            this.isPromote = in.readByte() != 0;
            this.discount = in.readDouble();
            this.promotePrice = in.readDouble();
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
         * Android finds this public static field named CREATOR by reflection when unparcelling.
         * OrderBean also passes it to createTypedArrayList to rebuild the goods list.
         */
        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel source) {
                return new GoodsBean(source);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                // Lets Android allocate a typed GoodsBean array, for example when a Parcelable
                // array is read. The slots start as null.
                return new GoodsBean[size];
            }
        };
    }

    /**
     * Used by Gson for deserialization and by any code that fills an order through its setters.
     */
    public OrderBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0, as in GoodsBean: no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes 26 scalar fields in declaration order, then the goods list. The constructor below
     * reads them back in the same sequence. A change to either side must be made to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.goodsAmount);
        dest.writeString(this.paymentId);
        dest.writeString(this.consignee);
        dest.writeString(this.virtualParam);
        dest.writeString(this.creDt);
        dest.writeString(this.payMessage);
        dest.writeDouble(this.integralMoney);
        dest.writeString(this.payTime);
        // A single int. It must pair with readInt at the same position, or every later read is
        // misaligned.
        dest.writeInt(this.integral);
        dest.writeString(this.id);
        // Encoded as one byte, 1 or 0, and decoded with != 0 in the constructor.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.confirmTime);
        dest.writeDouble(this.payFee);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.shippingStatus);
        dest.writeString(this.payOrderSn);
        dest.writeString(this.paymentName);
        dest.writeString(this.outTradeSn);
        dest.writeString(this.orderSn);
        dest.writeString(this.buyerId);
        dest.writeString(this.orderStatus);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.shippingFee);
        dest.writeString(this.payStatus);
        // Doubles are written as full 64-bit values, so amounts such as 19.9 come back bit-for-bit
        // identical.
        dest.writeDouble(this.moneyPaid);
        dest.writeByte(this.isReal ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count and then each GoodsBean through its own
        // writeToParcel. A null list is written as count -1. For example, a two-item list writes
        // 2, then the 29 values of the first item, then the 29 values of the second.
        dest.writeTypedList(this.goods);
    }

    /**
     * Rebuilds an order in exactly the order writeToParcel wrote it. It is reached only through
     * CREATOR.createFromParcel.
     */
    protected OrderBean(Parcel in) {
        this.goodsAmount = in.readDouble();
        this.paymentId = in.readString();
        this.consignee = in.readString();
        this.virtualParam = in.readString();
        this.creDt = in.readString();
        this.payMessage = in.readString();
        this.integralMoney = in.readDouble();
        this.payTime = in.readString();
        this.integral = in.readInt();
        this.id = in.readString();
        // Any nonzero byte is read as true.
        this.anonymous = in.readByte() != 0;
        this.confirmTime = in.readString();
        this.payFee = in.readDouble();
        this.orderAmount = in.readDouble();
        this.shippingStatus = in.readString();
        this.payOrderSn = in.readString();
        this.paymentName = in.readString();
        this.outTradeSn = in.readString();
        this.orderSn = in.readString();
        this.buyerId = in.readString();
        this.orderStatus = in.readString();
        this.discount = in.readDouble();
        this.shippingFee = in.readDouble();
        this.payStatus = in.readString();
        this.moneyPaid = in.readDouble();
        this.isReal = in.readByte() != 0;
        // createTypedArrayList reads the count written by writeTypedList. A count of -1 gives
        // null, 0 gives an empty list, and otherwise each item is built through GoodsBean.CREATOR.
        // The result is always an ArrayList, whatever List type was stored before writing.
        this.goods = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    /**
     * The public static CREATOR field Android reflects on to rebuild an OrderBean from a Parcel,
     * for example when an order is read from an Intent extra.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Android to fill when it reads
            // an OrderBean array.
            return new OrderBean[size];
        }
    };
}
