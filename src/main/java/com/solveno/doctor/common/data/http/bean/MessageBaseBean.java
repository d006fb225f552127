/*
 * Gson fills rows with elements of the type T that the reading side declares; with no "rows" key,
 * rows stays null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of messages from the server.
 */
public class MessageBaseBean<T> {
    @SerializedName("rows")
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
