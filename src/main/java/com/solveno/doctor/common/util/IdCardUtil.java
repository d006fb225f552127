/*
 * Validates in three steps and returns the message of the first one that fails: the shape of the
 * number, the birth date inside it, and, for 18 characters, the check character. Input is trimmed
 * and upper-cased first, so a lower-case x is accepted.
 */
package com.solveno.doctor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID card number: 15 digits, or 17 digits and a check character
 * (digit or X), with a real birth date inside.
 */
public final class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private IdCardUtil() {
    }

    /**
     * "" when the number is valid, else why it is not. The birth date is parsed strictly. The
     * callers catch ParseException, so it stays declared.
     */
    public static String checkIdCard(String idCard) throws ParseException {
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{15}|\\d{17}[0-9X]")) {
            return "身份证号码应为15位或18位";
        }
        // The birth date sits at characters 7 to 14 of an 18-character number. A 15-digit number
        // holds only a two-digit year, which gets "19" put in front.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates, such as a 30th of February, instead of rolling
        // them into the next month.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return "身份证号码中的出生日期无效";
        }
        if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证号码中的出生日期无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11
            // indexes CHECK_CODES, so a remainder of 2 requires X as the last character.
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证号码校验位错误";
            }
        }
        return "";
    }
}
