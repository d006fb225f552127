/*
 * Gson reads id and name from the JSON. The setters let code build an entry by hand, and either
 * field stays null when it is not given.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A province or a city to choose from.
 */
public class LocationBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
