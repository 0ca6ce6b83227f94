/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label by comparing it with the device
 * clock: minutes or hours ago for recent times, month and day within a year, the full date beyond
 * that.
 */
package com.jm.hunlianshejiao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeUtil {

    /**
     * 1分钟
     */
    private final static long minute = 60 * 1000;
    /**
     * 1小时
     */
    private final static long hour = 60 * minute;
    /**
     * 1天
     */
    private final static long day = 24 * hour;
    /**
     * 1月
     */
    private final static long month = 31 * day;
    /**
     * 1年
     */
    private final static long year = 12 * month;

    private static String getTimeFormatText(Date timeParam) {
        if (timeParam == null) {
            return null;
        }
        String resultString = "";
        // Example: 90 minutes ago gives diff 5,400,000 ms, above hour and below day, so r = 1 and
        // the text is 1小时前; a future time gives a negative diff and lands on 刚刚.
        long diff = new Date().getTime() - timeParam.getTime();
        long r = 0;
        if (diff > year) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            resultString = simpleDateFormat.format(timeParam);
        } else if (diff > day && diff < year) {
            r = (diff / day);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            resultString = simpleDateFormat.format(timeParam);
        } else if (diff > hour && diff < day) {
            r = (diff / hour);
            resultString = r + "小时前";
        } else if (diff > minute && diff < hour) {
            r = (diff / minute);
            resultString = r + "分钟前";
        } else {
            resultString = "刚刚";
        }
        return resultString;
    }
    
    public static String getTimeString(final String timeStr) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // If parsing fails, date keeps the current time, so the label comes out as 刚刚.
            date = simpleDateFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getTimeFormatText(date);
    }
}
