/*
 * Gson fills name from the JSON "name" key; with no such key, name stays null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/** A chat partner's profile. */
public class UserInfoBean {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
