/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.num;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money display: two decimals ("0.00") unless a DecimalFormat pattern is given. The String forms throw
 * NumberFormatException for text that is no number.
 */
public class DoubleUtil {

    public static String toFormatString(double value) {
        return toFormatString(value, "0.00");
    }

    public static String toFormatString(String value) {
        return toFormatString(Double.parseDouble(value.trim()), "0.00");
    }

    public static String toFormatString(String value, String pattern) {
        return toFormatString(Double.parseDouble(value.trim()), pattern);
    }

    public static String toFormatString(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
