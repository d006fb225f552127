/*
 * Holds one QR code record that Gson fills from the annotated JSON keys. It does not implement
 * Parcelable, so only the JSON mapping and the plain getters and setters apply.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取二维码
 */

public class QrBean {

    /**
     * Every value, including the ids and creDt, is kept as the string that was sent; no parsing or
     * checking happens here.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("qrCodeType")
    private String qrCodeType;
    @SerializedName("memberId")
    private String memberId;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("qrUrl")
    private String qrUrl;
    @SerializedName("qrCode")
    private String qrCode;
    @SerializedName("creDt")
    private String creDt;
    /**
     * The JSON key new is a Java keyword, so it lands in isNew; false when the key is absent.
     */
    @SerializedName("new")
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(String qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCreDt() {
        return creDt;
    }

    public void setCreDt(String creDt) {
        this.creDt = creDt;
    }

    public boolean isNewX() {
        return isNew;
    }

    public void setNewX(boolean aNew) {
        isNew = aNew;
    }
}
