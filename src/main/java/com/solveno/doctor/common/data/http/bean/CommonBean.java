/*
 * A DBFlow model with plain getters and setters; the generated CommonBean_Table adapter maps its
 * fields, and save and delete come from BaseModel.
 */
package com.solveno.doctor.common.data.http.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Description : the app's local settings (push switch, ad, its show time, guide count), one row
 * of the CommonBean table (CommonBean_Table).
 */

public class CommonBean extends BaseModel {
    /**
     * Row key; BaseActivity reads the table with querySingle and no where clause.
     */
    private int id;
    /** Push is wanted until the user turns it off (BaseActivity.isPushEnabled reads it so). */
    private boolean isPush = true;
    private String ad;
    private String showTime;
    /**
     * 0 until a value is set.
     */
    private int guideCount;

    public CommonBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPush() {
        return isPush;
    }

    /**
     * The change reaches the database only when save() is called.
     */
    public void setPush(boolean push) {
        isPush = push;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
    }
}
