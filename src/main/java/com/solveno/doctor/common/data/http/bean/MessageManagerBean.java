/*
 * Gson fills type, name and notReadNum; notReadNum is 0 when its key is missing.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A class of messages in the message centre ("SYS_MSG", "ADVISORY_MOVE", "ACTIVITY_INFORM",
 * "SUBSCRIPTION_CONTENT"), its name and how many of its messages are unread, and whether the user
 * has ticked it for deletion.
 */
public class MessageManagerBean {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("notReadNum")
    private int notReadNum;
    /**
     * Marked transient, so Gson skips it in both directions: the tick is never sent to or read
     * from the server, and it is false after every parse.
     */
    private transient boolean selected;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
