/*
 * Gson fills id from the save answer's "id" key; with no such key, id stays null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/** A saved specialist plan: its id. */
public class SpecialistSaveBean {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
