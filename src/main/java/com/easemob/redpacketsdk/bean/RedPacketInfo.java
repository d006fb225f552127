/*
 * Flattens a packet into a Parcel field by field, so Intents and Bundles can carry it between
 * screens. The parcel constructor must read the strings, then the ints, then the two booleans in
 * exactly the order writeToParcel writes them. Adding a field means adding it at the same place in
 * both methods. Booleans travel as int 1 or 0.
 */
package com.easemob.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One red packet (or one row of a packet list): what the service sends back and what the screens
 * pass to each other in Bundles. The field comments name the service's JSON keys.
 */
public class RedPacketInfo implements Parcelable {
    /** SenderDuid */
    public String senderId;
    /** ReceiverDuid / UserId / Recipient */
    public String receiverId;
    /** SenderNickname */
    public String senderNickname;
    /** ReceiverNickname / Nickname */
    public String receiverNickname;
    /** SenderAvatar / Avatar */
    public String senderAvatarUrl;
    /** ReceiverAvatar / Avatar */
    public String receiverAvatarUrl;
    /** Amount / Money */
    public String money;
    /** Message (the greeting) */
    public String message;
    /** PayPwd; the form must not carry null */
    public String payPwd = "";
    /** ID */
    public String packetId;
    /** DateTime */
    public String date;
    /** TotalAmount */
    public String totalMoney;
    /** ProductName */
    public String productName;
    /** BillRef */
    public String tradeNo;
    /** "SEND" or "RECEIVE" */
    public String messageDirect;
    /** GroupId */
    public String groupId;
    /** Type: avg, rand, randpri, member, const; never null */
    public String packetType = "";
    /** MyAmount */
    public String myAmount;
    /** TimeLength */
    public String timeLength;
    /** TakenAmount */
    public String takenMoney;
    /** LogoURL */
    public String logoUrl;
    /**
     * Advert display and share fields, carried through the parcel like the rest.
     */
    public String bannerUrl1x;
    public String bannerUrl2x;
    public String bannerUrl3x;
    public String landingPage;
    public String backgroundColor;
    public String ownerName;
    public String shareMessage;
    public String shareUrl;
    public String shareImage;
    public String campaignCode;
    /** Total / RedpacketCount / TotalCount / Count */
    public int totalCount;
    /** Taken / TakenCount */
    public int takenCount;
    /** Status: 0 open, 1 all taken, -1 expired */
    public int status;
    /** row type: 0 header, 1 row, 2 loading footer, 3 result footer */
    public int itemType;
    /** 1 single chat, 2 group */
    public int chatType;
    /** MaxRedpacketCount */
    public int maxPacketCount;
    /** 1 unbound, 2 bound, -1 error */
    public int aliAuthStatus;
    /** IsMaxAmount */
    public boolean isMaxAmount;
    public boolean authRequired;

    public RedPacketInfo() {
    }

    /**
     * Reads in writeToParcel's order; a missing or extra read would shift every later value into
     * the wrong field.
     */
    protected RedPacketInfo(Parcel in) {
        senderId = in.readString();
        receiverId = in.readString();
        senderNickname = in.readString();
        receiverNickname = in.readString();
        senderAvatarUrl = in.readString();
        receiverAvatarUrl = in.readString();
        money = in.readString();
        message = in.readString();
        // A parcelled copy takes whatever was written, so the "" defaults of payPwd and packetType
        // survive only when the sender kept them non-null.
        payPwd = in.readString();
        packetId = in.readString();
        date = in.readString();
        totalMoney = in.readString();
        productName = in.readString();
        tradeNo = in.readString();
        messageDirect = in.readString();
        groupId = in.readString();
        packetType = in.readString();
        myAmount = in.readString();
        timeLength = in.readString();
        takenMoney = in.readString();
        logoUrl = in.readString();
        bannerUrl1x = in.readString();
        bannerUrl2x = in.readString();
        bannerUrl3x = in.readString();
        landingPage = in.readString();
        backgroundColor = in.readString();
        ownerName = in.readString();
        shareMessage = in.readString();
        shareUrl = in.readString();
        shareImage = in.readString();
        campaignCode = in.readString();
        totalCount = in.readInt();
        takenCount = in.readInt();
        status = in.readInt();
        itemType = in.readInt();
        chatType = in.readInt();
        maxPacketCount = in.readInt();
        aliAuthStatus = in.readInt();
        // Any value other than 1 reads as false; writeToParcel only writes 1 or 0.
        isMaxAmount = in.readInt() == 1;
        authRequired = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        dest.writeString(receiverId);
        dest.writeString(senderNickname);
        dest.writeString(receiverNickname);
        dest.writeString(senderAvatarUrl);
        dest.writeString(receiverAvatarUrl);
        dest.writeString(money);
        dest.writeString(message);
        dest.writeString(payPwd);
        dest.writeString(packetId);
        dest.writeString(date);
        dest.writeString(totalMoney);
        dest.writeString(productName);
        dest.writeString(tradeNo);
        dest.writeString(messageDirect);
        dest.writeString(groupId);
        dest.writeString(packetType);
        dest.writeString(myAmount);
        dest.writeString(timeLength);
        dest.writeString(takenMoney);
        dest.writeString(logoUrl);
        dest.writeString(bannerUrl1x);
        dest.writeString(bannerUrl2x);
        dest.writeString(bannerUrl3x);
        dest.writeString(landingPage);
        dest.writeString(backgroundColor);
        dest.writeString(ownerName);
        dest.writeString(shareMessage);
        dest.writeString(shareUrl);
        dest.writeString(shareImage);
        dest.writeString(campaignCode);
        dest.writeInt(totalCount);
        dest.writeInt(takenCount);
        dest.writeInt(status);
        dest.writeInt(itemType);
        dest.writeInt(chatType);
        dest.writeInt(maxPacketCount);
        dest.writeInt(aliAuthStatus);
        // Booleans go out as 1 or 0 because the constructor reads them back with readInt.
        dest.writeInt(isMaxAmount ? 1 : 0);
        dest.writeInt(authRequired ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Nothing inside is a file descriptor, so 0.
        return 0;
    }

    /**
     * Android uses this to rebuild the object from a Parcel and to make typed arrays of it.
     */
    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    @Override
    public String toString() {
        // Names a subset of fields for logs; the advert, avatar and several other fields are left
        // out.
        return "RedPacketInfo{packetId=" + packetId + ", packetType=" + packetType + ", chatType=" + chatType
                + ", money=" + money + ", totalCount=" + totalCount + ", message=" + message
                + ", senderId=" + senderId + ", receiverId=" + receiverId + ", groupId=" + groupId
                + ", status=" + status + ", messageDirect=" + messageDirect + "}";
    }
}
