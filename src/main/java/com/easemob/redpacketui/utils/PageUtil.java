/*
 * Shared page arithmetic for the record lists, behind a single instance created on first use.
 */
package com.easemob.redpacketui.utils;

/**
 * The lists load 12 rows a page.
 */
public class PageUtil {

    public static final int PAGE_SIZE = 12;
    private static PageUtil instance;

    public static synchronized PageUtil getInstance() {
        if (instance == null) {
            instance = new PageUtil();
        }
        return instance;
    }

    /** The pages that hold total rows: 0 gives 0, 12 gives 1, 13 gives 2. */
    public int getPageCount(int total) {
        // Rounds up by adding PAGE_SIZE - 1 before integer division: 25 gives 36 / 12 = 3.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
