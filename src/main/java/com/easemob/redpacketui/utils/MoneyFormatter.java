/*
 * Reformats one timestamp string, dropping the year and the seconds; each call builds its own pair
 * of SimpleDateFormat objects, so no formatter is shared.
 */
package com.easemob.redpacketui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shortens the service's DateTime ("yyyy-MM-dd HH:mm:ss") for a list row: "MM-dd HH:mm". Text of
 * another form is shown as it is.
 */
public class MoneyFormatter {

    public static String format(String dateTime) {
        // A null gives "" rather than an exception.
        if (dateTime == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(in.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
