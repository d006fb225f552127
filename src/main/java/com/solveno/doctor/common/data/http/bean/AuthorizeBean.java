/*
 * Holds the data returned by an authorized login, parsed from JSON by Gson into twenty-one String
 * fields named by their @SerializedName keys, and carries it between Android components as a
 * Parcelable. writeToParcel writes every field with writeString in declaration order. The Parcel
 * constructor, called by CREATOR, reads them back with readString in the same order. Because every
 * field is a String, an order mismatch would not fail at read time but would silently put one
 * field's value into another. Keys missing from the JSON leave their fields null, and writeString
 * and readString carry null through unchanged.
 */
package com.solveno.doctor.common.data.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：授权登录数据
 */

public class AuthorizeBean implements Parcelable
{

    @SerializedName( "unionid" )
    private String unionid;
    /**
     * The annotation maps snake_case JSON keys such as this one onto camelCase fields, so renaming
     * the field does not change which key Gson reads.
     */
    @SerializedName( "is_yellow_vip" )
    private String isYellowVip;
    @SerializedName( "screen_name" )
    private String screenName;
    @SerializedName( "msg" )
    private String msg;
    @SerializedName( "vip" )
    private String vip;
    @SerializedName( "city" )
    private String city;
    /**
     * This field and access_Token below read two different JSON keys, "accessToken" and
     * "access_token". Each is stored, parcelled and returned on its own, and neither getter falls
     * back to the other.
     */
    @SerializedName( "accessToken" )
    private String accessToken;
    @SerializedName( "gender" )
    private String gender;
    @SerializedName( "province" )
    private String province;
    @SerializedName( "is_yellow_year_vip" )
    private String isYellowYearVip;
    @SerializedName( "openid" )
    private String openid;
    @SerializedName( "yellow_vip_level" )
    private String yellowVipLevel;
    @SerializedName( "profile_image_url" )
    private String profileImageUrl;
    /**
     * The field name keeps the underscore and capital T so it stays distinct from accessToken. Its
     * accessors are getAccess_Token and setAccess_Token.
     */
    @SerializedName( "access_token" )
    private String access_Token;
    @SerializedName( "iconurl" )
    private String iconUrl;
    @SerializedName( "name" )
    private String name;
    @SerializedName( "uid" )
    private String uid;
    /**
     * expiration and expiresIn, like every other field here, are kept as the raw JSON strings;
     * this class parses no number or date.
     */
    @SerializedName( "expiration" )
    private String expiration;
    @SerializedName( "expires_in" )
    private String expiresIn;
    @SerializedName( "level" )
    private String level;
    @SerializedName( "ret" )
    private String ret;

    public String getUnionid()
    {
        return unionid;
    }

    public void setUnionid( String unionid )
    {
        this.unionid = unionid;
    }

    public String getIsYellowVip()
    {
        return isYellowVip;
    }

    public void setIsYellowVip( String isYellowVip )
    {
        this.isYellowVip = isYellowVip;
    }

    public String getScreenName()
    {
        return screenName;
    }

    public void setScreenName( String screenName )
    {
        this.screenName = screenName;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg( String msg )
    {
        this.msg = msg;
    }

    public String getVip()
    {
        return vip;
    }

    public void setVip( String vip )
    {
        this.vip = vip;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public void setAccessToken( String accessToken )
    {
        this.accessToken = accessToken;
    }

    public String getGender()
    {
        return gender;
    }

    public void setGender( String gender )
    {
        this.gender = gender;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince( String province )
    {
        this.province = province;
    }

    public String getIsYellowYearVip()
    {
        return isYellowYearVip;
    }

    public void setIsYellowYearVip( String isYellowYearVip )
    {
        this.isYellowYearVip = isYellowYearVip;
    }

    public String getOpenid()
    {
        return openid;
    }

    public void setOpenid( String openid )
    {
        this.openid = openid;
    }

    public String getYellowVipLevel()
    {
        return yellowVipLevel;
    }

    public void setYellowVipLevel( String yellowVipLevel )
    {
        this.yellowVipLevel = yellowVipLevel;
    }

    public String getProfileImageUrl()
    {
        return profileImageUrl;
    }

    public void setProfileImageUrl( String profileImageUrl )
    {
        this.profileImageUrl = profileImageUrl;
    }

    public String getAccess_Token()
    {
        return access_Token;
    }

    public void setAccess_Token( String access_Token )
    {
        this.access_Token = access_Token;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl( String iconUrl )
    {
        this.iconUrl = iconUrl;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid( String uid )
    {
        this.uid = uid;
    }

    public String getExpiration()
    {
        return expiration;
    }

    public void setExpiration( String expiration )
    {
        this.expiration = expiration;
    }

    public String getExpiresIn()
    {
        return expiresIn;
    }

    public void setExpiresIn( String expiresIn )
    {
        this.expiresIn = expiresIn;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel( String level )
    {
        this.level = level;
    }

    public String getRet()
    {
        return ret;
    }

    public void setRet( String ret )
    {
        this.ret = ret;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the twenty-one fields in declaration order. For example, the fourteenth write is
     * access_Token, and it must stay the fourteenth read in the Parcel constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.unionid );
        dest.writeString( this.isYellowVip );
        dest.writeString( this.screenName );
        dest.writeString( this.msg );
        dest.writeString( this.vip );
        dest.writeString( this.city );
        dest.writeString( this.accessToken );
        dest.writeString( this.gender );
        dest.writeString( this.province );
        dest.writeString( this.isYellowYearVip );
        dest.writeString( this.openid );
        dest.writeString( this.yellowVipLevel );
        dest.writeString( this.profileImageUrl );
        dest.writeString( this.access_Token );
        dest.writeString( this.iconUrl );
        dest.writeString( this.name );
        dest.writeString( this.uid );
        dest.writeString( this.expiration );
        dest.writeString( this.expiresIn );
        dest.writeString( this.level );
        dest.writeString( this.ret );
    }

    /**
     * No-arg constructor that Gson can use before filling fields from JSON.
     */
    public AuthorizeBean()
    {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Adding a field means adding one writeString
     * and one readString at the same position in both methods.
     */
    protected AuthorizeBean( Parcel in )
    {
        this.unionid = in.readString();
        this.isYellowVip = in.readString();
        this.screenName = in.readString();
        this.msg = in.readString();
        this.vip = in.readString();
        this.city = in.readString();
        this.accessToken = in.readString();
        this.gender = in.readString();
        this.province = in.readString();
        this.isYellowYearVip = in.readString();
        this.openid = in.readString();
        this.yellowVipLevel = in.readString();
        this.profileImageUrl = in.readString();
        this.access_Token = in.readString();
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.uid = in.readString();
        this.expiration = in.readString();
        this.expiresIn = in.readString();
        this.level = in.readString();
        this.ret = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling AuthorizeBean
     * instances or arrays of them.
     */
    public static final Parcelable.Creator< AuthorizeBean > CREATOR = new Parcelable.Creator< AuthorizeBean >()
    {
        @Override
        public AuthorizeBean createFromParcel( Parcel source )
        {
            return new AuthorizeBean( source );
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public AuthorizeBean[] newArray( int size )
        {
            return new AuthorizeBean[ size ];
        }
    };
}
