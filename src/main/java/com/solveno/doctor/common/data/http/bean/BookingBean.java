/*
 * Holds one booking record parsed from JSON by Gson, each field taking the value of the key in its
 * @SerializedName annotation, and carries it between Android components as a Parcelable. Of its
 * twenty-eight fields, planCosts, rebate and moneyPaid are doubles, giveIntegral is an int and the
 * rest are Strings. writeToParcel picks writeString, writeDouble or writeInt to match each type.
 * The Parcel constructor, reached through CREATOR, reads the fields back in the same order with
 * the matching read calls. Keys missing from the JSON leave Strings null and numbers at 0 or 0.0.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：我的预约
 */

public class BookingBean implements Parcelable
{

    @SerializedName( "specialistId" )
    private String specialistId;
    @SerializedName( "crePer" )
    private String crePer;
    @SerializedName( "memberUserId" )
    private String memberUserId;
    @SerializedName( "memberName" )
    private String memberName;
    @SerializedName( "specialistAccount" )
    private String specialistAccount;
    /**
     * checkStatus and settlementStatus are Strings, so the JSON values are kept as text and
     * nothing in this class checks them.
     */
    @SerializedName( "checkStatus" )
    private String checkStatus;
    @SerializedName( "settlementStatus" )
    private String settlementStatus;
    /**
     * planCostsPaid is a String while planCosts just below is a double. The two are independent
     * fields with different JSON keys and different parcel calls.
     */
    @SerializedName( "planCostsPaid" )
    private String planCostsPaid;
    /**
     * As a double, a JSON value of 120.5 is stored as 120.5 and parcelled with writeDouble,
     * keeping the exact bits across the round trip.
     */
    @SerializedName( "planCosts" )
    private double planCosts;
    @SerializedName( "specialistUserId" )
    private String specialistUserId;
    @SerializedName( "id" )
    private String id;
    @SerializedName( "memberAccount" )
    private String memberAccount;
    @SerializedName( "memberId" )
    private String memberId;
    @SerializedName( "rebate" )
    private double rebate;
    @SerializedName( "specialistName" )
    private String specialistName;
    /**
     * sName reads a separate key from name and specialistName; its accessors are getSName and
     * setSName.
     */
    @SerializedName( "sName" )
    private String sName;
    @SerializedName( "subscribeSn" )
    private String subscribeSn;
    @SerializedName( "mobile" )
    private String mobile;
    @SerializedName( "crePerId" )
    private String crePerId;
    /**
     * giveIntegral is an int, so a missing key leaves it at 0, and it travels with writeInt and
     * readInt.
     */
    @SerializedName( "giveIntegral" )
    private int giveIntegral;
    /**
     * isInterrogation, isBegined and isSendMsg are Strings rather than booleans, so they are
     * written with writeString and come back as the same text or null.
     */
    @SerializedName( "isInterrogation" )
    private String isInterrogation;
    @SerializedName( "creDt" )
    private String creDt;
    @SerializedName( "medicalType" )
    private String medicalType;
    @SerializedName( "subscribeDate" )
    private String subscribeDate;
    @SerializedName( "isBegined" )
    private String isBegined;
    @SerializedName( "moneyPaid" )
    private double moneyPaid;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "isSendMsg" )
    private String isSendMsg;

    public String getSpecialistId()
    {
        return specialistId;
    }

    public void setSpecialistId( String specialistId )
    {
        this.specialistId = specialistId;
    }

    public String getCrePer()
    {
        return crePer;
    }

    public void setCrePer( String crePer )
    {
        this.crePer = crePer;
    }

    public String getMemberUserId()
    {
        return memberUserId;
    }

    public void setMemberUserId( String memberUserId )
    {
        this.memberUserId = memberUserId;
    }

    public String getMemberName()
    {
        return memberName;
    }

    public void setMemberName( String memberName )
    {
        this.memberName = memberName;
    }

    public String getSpecialistAccount()
    {
        return specialistAccount;
    }

    public void setSpecialistAccount( String specialistAccount )
    {
        this.specialistAccount = specialistAccount;
    }

    public String getCheckStatus()
    {
        return checkStatus;
    }

    public void setCheckStatus( String checkStatus )
    {
        this.checkStatus = checkStatus;
    }

    public String getSettlementStatus()
    {
        return settlementStatus;
    }

    public void setSettlementStatus( String settlementStatus )
    {
        this.settlementStatus = settlementStatus;
    }

    public String getPlanCostsPaid()
    {
        return planCostsPaid;
    }

    public void setPlanCostsPaid( String planCostsPaid )
    {
        this.planCostsPaid = planCostsPaid;
    }

    public double getPlanCosts()
    {
        return planCosts;
    }

    public void setPlanCosts( double planCosts )
    {
        this.planCosts = planCosts;
    }

    public String getSpecialistUserId()
    {
        return specialistUserId;
    }

    public void setSpecialistUserId( String specialistUserId )
    {
        this.specialistUserId = specialistUserId;
    }

    public String getId()
    {
        return id;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public String getMemberAccount()
    {
        return memberAccount;
    }

    public void setMemberAccount( String memberAccount )
    {
        this.memberAccount = memberAccount;
    }

    public String getMemberId()
    {
        return memberId;
    }

    public void setMemberId( String memberId )
    {
        this.memberId = memberId;
    }

    public double getRebate()
    {
        return rebate;
    }

    public void setRebate( double rebate )
    {
        this.rebate = rebate;
    }

    public String getSpecialistName()
    {
        return specialistName;
    }

    public void setSpecialistName( String specialistName )
    {
        this.specialistName = specialistName;
    }

    public String getSName()
    {
        return sName;
    }

    public void setSName( String sName )
    {
        this.sName = sName;
    }

    public String getSubscribeSn()
    {
        return subscribeSn;
    }

    public void setSubscribeSn( String subscribeSn )
    {
        this.subscribeSn = subscribeSn;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile( String mobile )
    {
        this.mobile = mobile;
    }

    public String getCrePerId()
    {
        return crePerId;
    }

    public void setCrePerId( String crePerId )
    {
        this.crePerId = crePerId;
    }

    public int getGiveIntegral()
    {
        return giveIntegral;
    }

    public void setGiveIntegral( int giveIntegral )
    {
        this.giveIntegral = giveIntegral;
    }

    public String getIsInterrogation()
    {
        return isInterrogation;
    }

    public void setIsInterrogation( String isInterrogation )
    {
        this.isInterrogation = isInterrogation;
    }

    public String getCreDt()
    {
        return creDt;
    }

    public void setCreDt( String creDt )
    {
        this.creDt = creDt;
    }

    public String getMedicalType()
    {
        return medicalType;
    }

    public void setMedicalType( String medicalType )
    {
        this.medicalType = medicalType;
    }

    public String getSubscribeDate()
    {
        return subscribeDate;
    }

    public void setSubscribeDate( String subscribeDate )
    {
        this.subscribeDate = subscribeDate;
    }

    public String getIsBegined()
    {
        return isBegined;
    }

    public void setIsBegined( String isBegined )
    {
        this.isBegined = isBegined;
    }

    public double getMoneyPaid()
    {
        return moneyPaid;
    }

    public void setMoneyPaid( double moneyPaid )
    {
        this.moneyPaid = moneyPaid;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public String getIsSendMsg()
    {
        return isSendMsg;
    }

    public void setIsSendMsg( String isSendMsg )
    {
        this.isSendMsg = isSendMsg;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order of calls here is the parcel layout. For example, the ninth write is the double
     * planCosts, so the ninth read in the Parcel constructor must be readDouble into planCosts, or
     * every following field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.specialistId );
        dest.writeString( this.crePer );
        dest.writeString( this.memberUserId );
        dest.writeString( this.memberName );
        dest.writeString( this.specialistAccount );
        dest.writeString( this.checkStatus );
        dest.writeString( this.settlementStatus );
        dest.writeString( this.planCostsPaid );
        dest.writeDouble( this.planCosts );
        dest.writeString( this.specialistUserId );
        dest.writeString( this.id );
        dest.writeString( this.memberAccount );
        dest.writeString( this.memberId );
        dest.writeDouble( this.rebate );
        dest.writeString( this.specialistName );
        dest.writeString( this.sName );
        dest.writeString( this.subscribeSn );
        dest.writeString( this.mobile );
        dest.writeString( this.crePerId );
        // The only int in the layout sits between crePerId and isInterrogation; moving it means
        // moving the readInt in the constructor to the same place.
        dest.writeInt( this.giveIntegral );
        dest.writeString( this.isInterrogation );
        dest.writeString( this.creDt );
        dest.writeString( this.medicalType );
        dest.writeString( this.subscribeDate );
        dest.writeString( this.isBegined );
        dest.writeDouble( this.moneyPaid );
        dest.writeString( this.name );
        dest.writeString( this.isSendMsg );
    }

    /**
     * No-arg constructor that Gson can use before filling fields from JSON.
     */
    public BookingBean()
    {
    }

    /**
     * Mirrors writeToParcel step by step: readString for each String, readDouble for planCosts,
     * rebate and moneyPaid, and readInt for giveIntegral.
     */
    protected BookingBean( Parcel in )
    {
        this.specialistId = in.readString();
        this.crePer = in.readString();
        this.memberUserId = in.readString();
        this.memberName = in.readString();
        this.specialistAccount = in.readString();
        this.checkStatus = in.readString();
        this.settlementStatus = in.readString();
        this.planCostsPaid = in.readString();
        this.planCosts = in.readDouble();
        this.specialistUserId = in.readString();
        this.id = in.readString();
        this.memberAccount = in.readString();
        this.memberId = in.readString();
        this.rebate = in.readDouble();
        this.specialistName = in.readString();
        this.sName = in.readString();
        this.subscribeSn = in.readString();
        this.mobile = in.readString();
        this.crePerId = in.readString();
        this.giveIntegral = in.readInt();
        this.isInterrogation = in.readString();
        this.creDt = in.readString();
        this.medicalType = in.readString();
        this.subscribeDate = in.readString();
        this.isBegined = in.readString();
        // moneyPaid is the last double in the layout, read after isBegined and before name to
        // match its write position.
        this.moneyPaid = in.readDouble();
        this.name = in.readString();
        this.isSendMsg = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild BookingBean instances
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator< BookingBean > CREATOR = new Parcelable.Creator< BookingBean >()
    {
        @Override
        public BookingBean createFromParcel( Parcel source )
        {
            // Delegates to the protected Parcel constructor, so the read order is kept in one
            // place.
            return new BookingBean( source );
        }

        // Returns a new array of the given size whose slots all start null.
        @Override
        public BookingBean[] newArray( int size )
        {
            return new BookingBean[ size ];
        }
    };
}
