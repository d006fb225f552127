/*
 * total counts the rows of every page, while rows holds only this page's rows, so loaded rows
 * below total mean more pages remain. A missing key leaves total at 0 and rows null.
 */
package com.solveno.doctor.common.data.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list from the server: the rows and the total number of rows.
 */
public class PageBaseBean<T> {
    @SerializedName("total")
    private int total;
    @SerializedName("rows")
    private List<T> rows;

    public int getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }
}
