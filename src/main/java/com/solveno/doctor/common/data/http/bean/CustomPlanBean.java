/*
 * Holds one custom plan record, with each field annotated with its Gson JSON key, and passes it
 * between Android components as a Parcelable. Most values are strings, including status-like
 * fields whose sample values are numbers; giveIntegral and serviceScore are ints, and planCosts is
 * a double. Data comes in through Gson or the setters and goes out through the getters.
 * writeToParcel and the Parcel constructor move it through a Parcel and share one field order that
 * must stay identical in both.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Javadoc block below lists the JSON keys with sample values. A blank sample says nothing
 * about the type, so the declared field types here decide how Gson converts each value.
 */
public class CustomPlanBean implements Parcelable {

    /**
     * sex :
     * giveIntegral : 0
     * creDt :
     * checkPerId :
     * breif :
     * makePlanSn :
     * crePerId :
     * id :
     * planEditStatus : 0
     * planOrderSn :
     * name :
     * memberUserId :
     * planContent :
     * checkPer :
     * memberName :
     * specialistId :
     * serviceScore : 0
     * specialistUserId :
     * planCostsPaid :
     * isSendMsg :
     * specialistName :
     * docCheckStatus :
     * docEditStatus : 0
     * commented :
     * docCheckFailMsg :
     * planCreDt :
     * planCosts : 1
     * msgContent : 您已下单查看专属方案，祝您早日恢复健康！
     * isSendMsgForPlan :
     * memberId :
     * medicalType :
     * planSn :
     * planCheckStatus :
     * crePer :
     */
    @SerializedName("sex")
    private String sex;
    /**
     * As a primitive int, this is 0 when the key is absent or JSON null. A fractional JSON number
     * such as 1.5 fails to parse rather than being rounded.
     */
    @SerializedName("giveIntegral")
    private int giveIntegral;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("checkPerId")
    private String checkPerId;
    /**
     * The JSON key is spelled breif, exactly as the annotation says. The Java name can change
     * freely, but the annotation value must match the JSON or the field stays null.
     */
    @SerializedName("breif")
    private String breif;
    @SerializedName("makePlanSn")
    private String makePlanSn;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("id")
    private String id;
    /**
     * Declared String though the sample shows 0. Gson reads a JSON number into a String field as
     * its text, so 0 arrives as "0", and comparisons must use string equality.
     */
    @SerializedName("planEditStatus")
    private String planEditStatus;
    @SerializedName("planOrderSn")
    private String planOrderSn;
    @SerializedName("name")
    private String name;
    @SerializedName("memberUserId")
    private String memberUserId;
    @SerializedName("planContent")
    private String planContent;
    @SerializedName("checkPer")
    private String checkPer;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("specialistId")
    private String specialistId;
    /**
     * A primitive int like giveIntegral, so it defaults to 0, and a missing score looks the same
     * as a real score of 0.
     */
    @SerializedName("serviceScore")
    private int serviceScore;
    @SerializedName("specialistUserId")
    private String specialistUserId;
    /**
     * Kept as a String while planCosts is a double; this class never converts one into the other.
     */
    @SerializedName("planCostsPaid")
    private String planCostsPaid;
    @SerializedName("isSendMsg")
    private String isSendMsg;
    @SerializedName("specialistName")
    private String specialistName;
    @SerializedName("docCheckStatus")
    private String docCheckStatus;
    /**
     * Another String status whose sample is 0; as with planEditStatus, a numeric JSON value
     * becomes its text.
     */
    @SerializedName("docEditStatus")
    private String docEditStatus;
    @SerializedName("commented")
    private String commented;
    @SerializedName("docCheckFailMsg")
    private String docCheckFailMsg;
    @SerializedName("planCreDt")
    private String planCreDt;
    /**
     * Declared double, so the sample value 1 reads as 1.0. Binary floating point approximates
     * amounts like 0.1, so sums or equality checks on costs can be off by tiny fractions.
     */
    @SerializedName("planCosts")
    private double planCosts;
    /**
     * Free text that stays null when the key is absent, since only the primitive fields get
     * non-null defaults.
     */
    @SerializedName("msgContent")
    private String msgContent;
    @SerializedName("isSendMsgForPlan")
    private String isSendMsgForPlan;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("medicalType")
    private String medicalType;
    @SerializedName("planSn")
    private String planSn;
    @SerializedName("planCheckStatus")
    private String planCheckStatus;
    @SerializedName("crePer")
    private String crePer;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns 0 both for an unset value and for a real zero.
     */
    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public String getCheckPerId() {
        return checkPerId;
    }

    public void setCheckPerId(String checkPerId) {
        this.checkPerId = checkPerId;
    }

    public String getBreif() {
        return breif;
    }

    public void setBreif(String breif) {
        this.breif = breif;
    }

    public String getMakePlanSn() {
        return makePlanSn;
    }

    public void setMakePlanSn(String makePlanSn) {
        this.makePlanSn = makePlanSn;
    }

    public String getCrePerId() {
        return crePerId;
    }

    public void setCrePerId(String crePerId) {
        this.crePerId = crePerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanEditStatus() {
        return planEditStatus;
    }

    /**
     * No check is made on the text; any string, including null, is accepted.
     */
    public void setPlanEditStatus(String planEditStatus) {
        this.planEditStatus = planEditStatus;
    }

    public String getPlanOrderSn() {
        return planOrderSn;
    }

    public void setPlanOrderSn(String planOrderSn) {
        this.planOrderSn = planOrderSn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public String getCheckPer() {
        return checkPer;
    }

    public void setCheckPer(String checkPer) {
        this.checkPer = checkPer;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getSpecialistUserId() {
        return specialistUserId;
    }

    public void setSpecialistUserId(String specialistUserId) {
        this.specialistUserId = specialistUserId;
    }

    public String getPlanCostsPaid() {
        return planCostsPaid;
    }

    public void setPlanCostsPaid(String planCostsPaid) {
        this.planCostsPaid = planCostsPaid;
    }

    public String getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(String isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public String getSpecialistName() {
        return specialistName;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public String getDocCheckStatus() {
        return docCheckStatus;
    }

    public void setDocCheckStatus(String docCheckStatus) {
        this.docCheckStatus = docCheckStatus;
    }

    public String getDocEditStatus() {
        return docEditStatus;
    }

    public void setDocEditStatus(String docEditStatus) {
        this.docEditStatus = docEditStatus;
    }

    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    public String getDocCheckFailMsg() {
        return docCheckFailMsg;
    }

    public void setDocCheckFailMsg(String docCheckFailMsg) {
        this.docCheckFailMsg = docCheckFailMsg;
    }

    public String getPlanCreDt() {
        return planCreDt;
    }

    public void setPlanCreDt(String planCreDt) {
        this.planCreDt = planCreDt;
    }

    public double getPlanCosts() {
        return planCosts;
    }

    /**
     * Stores the value as given, with no rounding and no check for negative amounts.
     */
    public void setPlanCosts(double planCosts) {
        this.planCosts = planCosts;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getIsSendMsgForPlan() {
        return isSendMsgForPlan;
    }

    public void setIsSendMsgForPlan(String isSendMsgForPlan) {
        this.isSendMsgForPlan = isSendMsgForPlan;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public String getPlanSn() {
        return planSn;
    }

    public void setPlanSn(String planSn) {
        this.planSn = planSn;
    }

    public String getPlanCheckStatus() {
        return planCheckStatus;
    }

    public void setPlanCheckStatus(String planCheckStatus) {
        this.planCheckStatus = planCheckStatus;
    }

    public String getCrePer() {
        return crePer;
    }

    public void setCrePer(String crePer) {
        this.crePer = crePer;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor; only strings, ints and
     * a double go in.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order with the writer that matches its type: writeInt for
     * giveIntegral and serviceScore, writeDouble for planCosts, and writeString for the rest. A
     * null String is kept as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sex);
        dest.writeInt(this.giveIntegral);
        dest.writeString(this.creDt);
        dest.writeString(this.checkPerId);
        dest.writeString(this.breif);
        dest.writeString(this.makePlanSn);
        dest.writeString(this.crePerId);
        dest.writeString(this.id);
        dest.writeString(this.planEditStatus);
        dest.writeString(this.planOrderSn);
        dest.writeString(this.name);
        dest.writeString(this.memberUserId);
        dest.writeString(this.planContent);
        dest.writeString(this.checkPer);
        dest.writeString(this.memberName);
        dest.writeString(this.specialistId);
        dest.writeInt(this.serviceScore);
        dest.writeString(this.specialistUserId);
        dest.writeString(this.planCostsPaid);
        dest.writeString(this.isSendMsg);
        dest.writeString(this.specialistName);
        dest.writeString(this.docCheckStatus);
        dest.writeString(this.docEditStatus);
        dest.writeString(this.commented);
        dest.writeString(this.docCheckFailMsg);
        dest.writeString(this.planCreDt);
        // planCosts goes in as a full double, so a value such as 1.0 comes back exactly.
        dest.writeDouble(this.planCosts);
        dest.writeString(this.msgContent);
        dest.writeString(this.isSendMsgForPlan);
        dest.writeString(this.memberId);
        dest.writeString(this.medicalType);
        dest.writeString(this.planSn);
        dest.writeString(this.planCheckStatus);
        dest.writeString(this.crePer);
    }

    /**
     * Gson creates instances through this no-argument constructor before filling the fields, so
     * removing it changes how Gson instantiates the class.
     */
    public CustomPlanBean() {
    }

    /**
     * Mirrors writeToParcel: each read must match the write at the same position in both order and
     * type. Adding a field to only one of the two methods makes every later read land on the wrong
     * bytes.
     */
    protected CustomPlanBean(Parcel in) {
        this.sex = in.readString();
        // This readInt pairs with the writeInt of giveIntegral, the second value written.
        this.giveIntegral = in.readInt();
        this.creDt = in.readString();
        this.checkPerId = in.readString();
        this.breif = in.readString();
        this.makePlanSn = in.readString();
        this.crePerId = in.readString();
        this.id = in.readString();
        this.planEditStatus = in.readString();
        this.planOrderSn = in.readString();
        this.name = in.readString();
        this.memberUserId = in.readString();
        this.planContent = in.readString();
        this.checkPer = in.readString();
        this.memberName = in.readString();
        this.specialistId = in.readString();
        this.serviceScore = in.readInt();
        this.specialistUserId = in.readString();
        this.planCostsPaid = in.readString();
        this.isSendMsg = in.readString();
        this.specialistName = in.readString();
        this.docCheckStatus = in.readString();
        this.docEditStatus = in.readString();
        this.commented = in.readString();
        this.docCheckFailMsg = in.readString();
        this.planCreDt = in.readString();
        // readDouble pairs with the writeDouble of planCosts; reading it with readInt or
        // readString would throw off every later field.
        this.planCosts = in.readDouble();
        this.msgContent = in.readString();
        this.isSendMsgForPlan = in.readString();
        this.memberId = in.readString();
        this.medicalType = in.readString();
        this.planSn = in.readString();
        this.planCheckStatus = in.readString();
        this.crePer = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<CustomPlanBean> CREATOR = new Parcelable.Creator<CustomPlanBean>() {
        @Override
        public CustomPlanBean createFromParcel(Parcel source) {
            return new CustomPlanBean(source);
        }

        @Override
        public CustomPlanBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new CustomPlanBean[size];
        }
    };
}
