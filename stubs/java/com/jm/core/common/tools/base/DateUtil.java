/** Stand-in for the maker's library com.jm.core (not served by any registry): replaces it for this project, written from this app's calls. */
package com.jm.core.common.tools.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the server come as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The time from start to end as text, e.g. "30秒", "5分钟", "2小时", "3天".
     */
    public static String requestTimeBetween(String start, String end) throws ParseException {
        long seconds = Math.abs(parse(end).getTime() - parse(start).getTime()) / 1000;
        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时";
        }
        return seconds / 86400 + "天";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shortened to "yyyy-MM-dd HH:mm"; other text is returned as given.
     */
    public static String formatString2(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * A comment time: "刚刚", "N分钟前", "N小时前" within a day, "MM-dd HH:mm" in the same year, else the date.
     */
    public static String formatString3(String time) {
        try {
            Date date = parse(time);
            long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
            if (seconds < 60) {
                return "刚刚";
            } else if (seconds < 3600) {
                return seconds / 60 + "分钟前";
            } else if (seconds < 86400) {
                return seconds / 3600 + "小时前";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String pattern = calendar.get(Calendar.YEAR) == getYear() ? "MM-dd HH:mm" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    private static Date parse(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
    }
}
