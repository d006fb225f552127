/*
 * A generic Gson envelope for every server answer; Gson fills the fields by the SerializedName
 * keys, so the class has only getters.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: a code (ApiCodes.SUCCESS on success), a message and the data.
 */
public class BaseBean<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
