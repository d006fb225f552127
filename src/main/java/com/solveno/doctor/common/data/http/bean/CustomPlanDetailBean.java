/*
 * Holds one custom plan record as received from the server and lets it travel between Android
 * components. Gson fills the private fields by the JSON keys named in SerializedName, starting
 * from the no-argument constructor, and callers then read or change them through plain getters and
 * setters. To pass the record in an Intent or Bundle, writeToParcel flattens every field into a
 * Parcel in a fixed sequence. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. The two sequences are the whole contract between sender and
 * receiver, so they must always be edited together.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Most fields are Strings even where the sample above shows numbers or flags, so a status such as
 * docEditStatus comes back as text, not a number; only planCosts, giveIntegral, serviceScore and
 * isNew use primitive types.
 */
public class CustomPlanDetailBean implements Parcelable {
    /**
     * id : 9a294411d9b04b1d8b7ab37c10d760d8
     * makePlanSn : 3
     * planSn :
     * docEditStatus : 0
     * docCheckStatus :
     * docCheckFailMsg :
     * medicalType : SALY
     * name :
     * sex : 男
     * memberName :
     * memberId :
     * memberUserId :
     * specialistId :
     * specialistName :
     * specialistUserId :
     * breif :
     * planContent :
     * planEditStatus : 0
     * planCheckStatus : 0
     * planCheckFailMsg :
     * planCosts : 0
     * planCostsPaid :
     * planCreDt :
     * msgContent :
     * isSendMsg :
     * crePer :
     * crePerId :
     * creDt :
     * checkPerId :
     * checkPer :
     * planOrderSn :
     * isSendMsgForPlan :
     * giveIntegral : 0
     * serviceScore : 0
     * commented :
     * new : false
     */
    @SerializedName("id")
    private String id;
    @SerializedName("makePlanSn")
    private String makePlanSn;
    @SerializedName("planSn")
    private String planSn;
    @SerializedName("docEditStatus")
    private String docEditStatus;
    @SerializedName("docCheckStatus")
    private String docCheckStatus;
    @SerializedName("docCheckFailMsg")
    private String docCheckFailMsg;
    @SerializedName("medicalType")
    private String medicalType;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("memberUserId")
    private String memberUserId;
    @SerializedName("specialistId")
    private String specialistId;
    @SerializedName("specialistName")
    private String specialistName;
    @SerializedName("specialistUserId")
    private String specialistUserId;
    @SerializedName("breif")
    private String breif;
    @SerializedName("planContent")
    private String planContent;
    @SerializedName("planEditStatus")
    private String planEditStatus;
    @SerializedName("planCheckStatus")
    private String planCheckStatus;
    @SerializedName("planCheckFailMsg")
    private String planCheckFailMsg;
    /**
     * Stored as a double while planCostsPaid beside it is a String; when the key is absent from
     * the JSON, Gson leaves this at 0.0.
     */
    @SerializedName("planCosts")
    private double planCosts;
    @SerializedName("planCostsPaid")
    private String planCostsPaid;
    @SerializedName("planCreDt")
    private String planCreDt;
    @SerializedName("msgContent")
    private String msgContent;
    @SerializedName("isSendMsg")
    private String isSendMsg;
    @SerializedName("crePer")
    private String crePer;
    @SerializedName("crePerId")
    private String crePerId;
    @SerializedName("creDt")
    private String creDt;
    @SerializedName("checkPerId")
    private String checkPerId;
    @SerializedName("checkPer")
    private String checkPer;
    @SerializedName("planOrderSn")
    private String planOrderSn;
    @SerializedName("isSendMsgForPlan")
    private String isSendMsgForPlan;
    /**
     * Primitive int, so a missing giveIntegral key leaves 0 rather than null, and that cannot be
     * told apart from a real zero; serviceScore below behaves the same way.
     */
    @SerializedName("giveIntegral")
    private int giveIntegral;
    @SerializedName("serviceScore")
    private int serviceScore;
    @SerializedName("commented")
    private String commented;
    /**
     * The JSON key is new, which is a reserved word in Java, so the field needs a different Java
     * name and SerializedName binds the two; without the annotation Gson would look for a key
     * named isNew.
     */
    @SerializedName("new")
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMakePlanSn() {
        return makePlanSn;
    }

    public void setMakePlanSn(String makePlanSn) {
        this.makePlanSn = makePlanSn;
    }

    public String getPlanSn() {
        return planSn;
    }

    public void setPlanSn(String planSn) {
        this.planSn = planSn;
    }

    public String getDocEditStatus() {
        return docEditStatus;
    }

    public void setDocEditStatus(String docEditStatus) {
        this.docEditStatus = docEditStatus;
    }

    public String getDocCheckStatus() {
        return docCheckStatus;
    }

    public void setDocCheckStatus(String docCheckStatus) {
        this.docCheckStatus = docCheckStatus;
    }

    public String getDocCheckFailMsg() {
        return docCheckFailMsg;
    }

    public void setDocCheckFailMsg(String docCheckFailMsg) {
        this.docCheckFailMsg = docCheckFailMsg;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String getSpecialistName() {
        return specialistName;
    }

    public void setSpecialistName(String specialistName) {
        this.specialistName = specialistName;
    }

    public String getSpecialistUserId() {
        return specialistUserId;
    }

    public void setSpecialistUserId(String specialistUserId) {
        this.specialistUserId = specialistUserId;
    }

    public String getBreif() {
        return breif;
    }

    public void setBreif(String breif) {
        this.breif = breif;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public String getPlanEditStatus() {
        return planEditStatus;
    }

    public void setPlanEditStatus(String planEditStatus) {
        this.planEditStatus = planEditStatus;
    }

    public String getPlanCheckStatus() {
        return planCheckStatus;
    }

    public void setPlanCheckStatus(String planCheckStatus) {
        this.planCheckStatus = planCheckStatus;
    }

    public String getPlanCheckFailMsg() {
        return planCheckFailMsg;
    }

    public void setPlanCheckFailMsg(String planCheckFailMsg) {
        this.planCheckFailMsg = planCheckFailMsg;
    }

    public double getPlanCosts() {
        return planCosts;
    }

    public void setPlanCosts(double planCosts) {
        this.planCosts = planCosts;
    }

    public String getPlanCostsPaid() {
        return planCostsPaid;
    }

    public void setPlanCostsPaid(String planCostsPaid) {
        this.planCostsPaid = planCostsPaid;
    }

    public String getPlanCreDt() {
        return planCreDt;
    }

    public void setPlanCreDt(String planCreDt) {
        this.planCreDt = planCreDt;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(String isSendMsg) {
        this.isSendMsg = isSendMsg;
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

    public String getCheckPerId() {
        return checkPerId;
    }

    public void setCheckPerId(String checkPerId) {
        this.checkPerId = checkPerId;
    }

    public String getCheckPer() {
        return checkPer;
    }

    public void setCheckPer(String checkPer) {
        this.checkPer = checkPer;
    }

    public String getPlanOrderSn() {
        return planOrderSn;
    }

    public void setPlanOrderSn(String planOrderSn) {
        this.planOrderSn = planOrderSn;
    }

    public String getIsSendMsgForPlan() {
        return isSendMsgForPlan;
    }

    public void setIsSendMsgForPlan(String isSendMsgForPlan) {
        this.isSendMsgForPlan = isSendMsgForPlan;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    /**
     * Reads isNew; the accessors are named isNewX and setNewX rather than after the field, so look
     * for these names when tracing uses of the flag.
     */
    public boolean isNewX() {
        return isNew;
    }

    public void setNewX(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Gson and other callers start from this empty constructor; every String is null, the numbers
     * are zero and isNew is false until a value is set.
     */
    public CustomPlanDetailBean() {
    }

    /**
     * Returns 0, meaning the flattened form holds no file descriptors; every field is a String or
     * a primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 36 fields by position, with no keys or length header: strings through
     * writeString, which also carries null, the cost as a double, the two counters as ints and the
     * flag as one byte. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.makePlanSn);
        dest.writeString(this.planSn);
        dest.writeString(this.docEditStatus);
        dest.writeString(this.docCheckStatus);
        dest.writeString(this.docCheckFailMsg);
        dest.writeString(this.medicalType);
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.memberName);
        dest.writeString(this.memberId);
        dest.writeString(this.memberUserId);
        dest.writeString(this.specialistId);
        dest.writeString(this.specialistName);
        dest.writeString(this.specialistUserId);
        dest.writeString(this.breif);
        dest.writeString(this.planContent);
        dest.writeString(this.planEditStatus);
        dest.writeString(this.planCheckStatus);
        dest.writeString(this.planCheckFailMsg);
        // The only double in the sequence; the reader must call readDouble at this same position,
        // or every later value is read from the wrong bytes.
        dest.writeDouble(this.planCosts);
        dest.writeString(this.planCostsPaid);
        dest.writeString(this.planCreDt);
        dest.writeString(this.msgContent);
        dest.writeString(this.isSendMsg);
        dest.writeString(this.crePer);
        dest.writeString(this.crePerId);
        dest.writeString(this.creDt);
        dest.writeString(this.checkPerId);
        dest.writeString(this.checkPer);
        dest.writeString(this.planOrderSn);
        dest.writeString(this.isSendMsgForPlan);
        // giveIntegral and serviceScore go out as two consecutive ints, matching the readInt pair
        // in the Parcel constructor.
        dest.writeInt(this.giveIntegral);
        dest.writeInt(this.serviceScore);
        dest.writeString(this.commented);
        // The flag is stored as a single byte, 1 for true and 0 for false, and it is the last
        // value written.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. Reading
     * a field out of turn shifts every later value into the wrong field, and a type mismatch, such
     * as readInt where a string was written, yields wrong values.
     */
    protected CustomPlanDetailBean(Parcel in) {
        this.id = in.readString();
        this.makePlanSn = in.readString();
        this.planSn = in.readString();
        this.docEditStatus = in.readString();
        this.docCheckStatus = in.readString();
        this.docCheckFailMsg = in.readString();
        this.medicalType = in.readString();
        this.name = in.readString();
        this.sex = in.readString();
        this.memberName = in.readString();
        this.memberId = in.readString();
        this.memberUserId = in.readString();
        this.specialistId = in.readString();
        this.specialistName = in.readString();
        this.specialistUserId = in.readString();
        this.breif = in.readString();
        this.planContent = in.readString();
        this.planEditStatus = in.readString();
        this.planCheckStatus = in.readString();
        this.planCheckFailMsg = in.readString();
        // Pairs with writeDouble(planCosts), the 21st value written.
        this.planCosts = in.readDouble();
        this.planCostsPaid = in.readString();
        this.planCreDt = in.readString();
        this.msgContent = in.readString();
        this.isSendMsg = in.readString();
        this.crePer = in.readString();
        this.crePerId = in.readString();
        this.creDt = in.readString();
        this.checkPerId = in.readString();
        this.checkPer = in.readString();
        this.planOrderSn = in.readString();
        this.isSendMsgForPlan = in.readString();
        // The 33rd and 34th values, the only ints in the stream.
        this.giveIntegral = in.readInt();
        this.serviceScore = in.readInt();
        this.commented = in.readString();
        // Any nonzero byte reads as true; writeToParcel sends only 1 or 0, so a record sent with
        // isNew true writes 1 and comes back true.
        this.isNew = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when
     * unmarshalling, so it must keep that exact name and those modifiers.
     */
    public static final Creator<CustomPlanDetailBean> CREATOR = new Creator<CustomPlanDetailBean>() {
        @Override
        public CustomPlanDetailBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which code outside the package and its
            // subclasses cannot call directly.
            return new CustomPlanDetailBean(source);
        }

        @Override
        public CustomPlanDetailBean[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null; the framework
            // fills it when it reads arrays of this type.
            return new CustomPlanDetailBean[size];
        }
    };
}
