/*
 * Gson fills every field from the login answer's key of the same name. Through DBFlow's BaseModel,
 * the same object is also the database row, so one instance both arrives over the network and is
 * saved or read back locally. Keys absent from the JSON leave their fields null, or 0 for
 * postCount, loginTime and lastTime. The setters change single fields in memory before the row is
 * written again.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The signed-in account as the server's login answers give it; stored in the UserBean table
 * (UserBean_Table), one row, keyed by id.
 */
public class UserBean extends BaseModel {

    /**
     * This is the row's key, so saving an instance whose id matches a stored row overwrites that
     * row instead of adding a second one.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("device")
    private String device;
    @SerializedName("session")
    private String session;
    @SerializedName("corp")
    private String corp;
    @SerializedName("dept")
    private String dept;
    @SerializedName("proj")
    private String proj;
    @SerializedName("post")
    private String post;
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String password;
    @SerializedName("name")
    private String name;
    /**
     * Gson reads this as an int, so a fractional or out-of-range number in the answer fails the
     * whole parse instead of being cut.
     */
    @SerializedName("postCount")
    private int postCount;
    @SerializedName("loginIp")
    private String loginIp;
    /**
     * Read as a long, so it can hold values past the int range, such as a time in milliseconds.
     * lastTime below is an int and must fit in 32 bits, or Gson rejects the answer.
     */
    @SerializedName("loginTime")
    private long loginTime;
    @SerializedName("lastTime")
    private int lastTime;
    @SerializedName("userType")
    private String userType;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("easemobId")
    private String easemobId;
    @SerializedName("openId")
    private String openId;
    @SerializedName("photoId")
    private String photoId;
    @SerializedName("homeAddress")
    private String homeAddress;
    @SerializedName("wxh")
    private String wxh;
    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    /**
     * Changing the id points a later save at a different row.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSession() {
        return session;
    }

    /**
     * Replaces the session in this object only; the stored row keeps the old value until the
     * instance is saved.
     */
    public void setSession(String session) {
        this.session = session;
    }

    public String getCorp() {
        return corp;
    }

    public void setCorp(String corp) {
        this.corp = corp;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getProj() {
        return proj;
    }

    public void setProj(String proj) {
        this.proj = proj;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getWxh() {
        return wxh;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
