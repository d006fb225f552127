/*
 * Parses the server text with SERVER_PATTERN and writes the result with the caller's pattern. New
 * formatters are made on each call because SimpleDateFormat is not thread-safe.
 */
package com.solveno.doctor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows the server's dates in the form a screen wants.
 */
public final class DateUtil {

    /** How the server writes a date and time. */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /** The server's date written with the pattern; the text as given when it is not a date. */
    public static String formatDate(String date, String pattern) {
        // Null gives an empty text; text that does not begin with a full date and time, such as a
        // bare date, comes back unchanged.
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
