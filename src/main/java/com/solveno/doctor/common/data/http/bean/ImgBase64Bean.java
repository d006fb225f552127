/*
 * Gson fills id from the upload answer's "id" key; with no such key, id stays null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/** An uploaded picture: the id the server gave it. */
public class ImgBase64Bean {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
