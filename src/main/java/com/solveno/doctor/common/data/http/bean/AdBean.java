/*
 * Holds one ad record parsed from JSON by Gson, where each field takes the value of the key in its
 * @SerializedName annotation, and carries that record between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. A field
 * whose key is absent from the JSON keeps its Java default: null for strings, 0 for adNo and
 * status, and false for newX.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：广告
 */

public class AdBean implements Parcelable
{
    @SerializedName( "id" )
    private   String  id;
    @SerializedName( "baseAdTypeId" )
    private   String  baseAdTypeId;
    @SerializedName( "adName" )
    private   String  adName;
    @SerializedName( "link" )
    private   String  link;
    @SerializedName( "smallPic" )
    private   String  smallPic;
    /**
     * adNo and status are ints, so they travel with writeInt and readInt rather than as strings.
     */
    @SerializedName( "adNo" )
    private   int     adNo;
    @SerializedName( "status" )
    private   int     status;
    @SerializedName( "crePer" )
    private   String  crePer;
    @SerializedName( "crePerId" )
    private   String  crePerId;
    @SerializedName( "creDt" )
    private   String  creDt;
    /**
     * The JSON key "new" is a Java keyword and cannot be a field name, so the annotation maps it
     * onto newX.
     */
    @SerializedName( "new" )
    private   boolean newX;

    public String getId()
    {
        return id;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public String getBaseAdTypeId()
    {
        return baseAdTypeId;
    }

    public void setBaseAdTypeId( String baseAdTypeId )
    {
        this.baseAdTypeId = baseAdTypeId;
    }

    public String getAdName()
    {
        return adName;
    }

    public void setAdName( String adName )
    {
        this.adName = adName;
    }

    public String getLink()
    {
        return link;
    }

    public void setLink( String link )
    {
        this.link = link;
    }

    public String getSmallPic()
    {
        return smallPic;
    }

    public void setSmallPic( String smallPic )
    {
        this.smallPic = smallPic;
    }

    public int getAdNo()
    {
        return adNo;
    }

    public void setAdNo( int adNo )
    {
        this.adNo = adNo;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus( int status )
    {
        this.status = status;
    }

    public String getCrePer()
    {
        return crePer;
    }

    public void setCrePer( String crePer )
    {
        this.crePer = crePer;
    }

    public String getCrePerId()
    {
        return crePerId;
    }

    public void setCrePerId( String crePerId )
    {
        this.crePerId = crePerId;
    }

    public String getCreDt()
    {
        return creDt;
    }

    public void setCreDt( String creDt )
    {
        this.creDt = creDt;
    }

    public boolean isNewX()
    {
        return newX;
    }

    public void setNewX( boolean newX )
    {
        this.newX = newX;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each write here must match, by type and position, the read at the same step in the Parcel
     * constructor. A write added, dropped or moved in only one place shifts every later field.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.id );
        dest.writeString( this.baseAdTypeId );
        dest.writeString( this.adName );
        dest.writeString( this.link );
        dest.writeString( this.smallPic );
        dest.writeInt( this.adNo );
        dest.writeInt( this.status );
        dest.writeString( this.crePer );
        dest.writeString( this.crePerId );
        dest.writeString( this.creDt );
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte( this.newX ? ( byte ) 1 : ( byte ) 0 );
    }

    /**
     * No-arg constructor that Gson can use to build an instance before it sets fields from JSON.
     */
    public AdBean()
    {
    }

    protected AdBean( Parcel in )
    {
        this.id = in.readString();
        this.baseAdTypeId = in.readString();
        this.adName = in.readString();
        this.link = in.readString();
        this.smallPic = in.readString();
        this.adNo = in.readInt();
        this.status = in.readInt();
        this.crePer = in.readString();
        this.crePerId = in.readString();
        this.creDt = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true restores newX as true,
        // and 0 restores false.
        this.newX = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild AdBean objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator< AdBean > CREATOR = new Parcelable.Creator< AdBean >()
    {
        @Override
        public AdBean createFromParcel( Parcel source )
        {
            return new AdBean( source );
        }

        @Override
        public AdBean[] newArray( int size )
        {
            return new AdBean[ size ];
        }
    };
}
