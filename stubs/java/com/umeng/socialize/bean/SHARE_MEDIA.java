/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), whose platforms need their own apps and
 * clouds: only the members the app calls. Sharing hands the text to Android's share sheet.
 */
package com.umeng.socialize.bean;

/**
 * The places a share can go, with the name the share board shows.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QQ("QQ"),
    SMS("短信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
