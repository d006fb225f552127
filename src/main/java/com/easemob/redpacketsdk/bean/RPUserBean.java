package com.easemob.redpacketsdk.bean;

/**
 * A member of a group, as the member list shows it.
 */
public class RPUserBean {
    /** The name shown. */
    public String b;
    /** The avatar URL. */
    public String c;
    /** The sort key; its first letter is the member's sticky header, "$" meaning anyone. */
    public String d;
}
