/*
 * Gson sets value from the JSON key "value"; with no such key, value stays null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/** A department to choose from. */
public class DepartmentsBean {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
