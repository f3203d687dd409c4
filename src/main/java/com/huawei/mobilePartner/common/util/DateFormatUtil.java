/*
 * Converts between the current time, epoch milliseconds and date strings using SimpleDateFormat,
 * and formats a count of seconds as an hours, minutes and seconds string. Patterns come either
 * from the caller or from PublicConfig (dateTimeFormat, dataFormatStr, tempFormat, timeFormat,
 * timeSeparator). stringParselong turns empty, null or unparsable input into the current time
 * instead of failing, and dateFormat relies on that. The stringParseDate overloads instead let
 * ParseException reach the caller. The static logger is the only shared state.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 
 * 此类实现日期格式的转化。
 * 
 */
public class DateFormatUtil {

    /**
     * 记录日志
     */
    static LogConfig log = Log.getLog(DateFormatUtil.class);

    /**
     * 功能：获取当前时间，返回指定格式的时间
     * 
     * @param formatStr 格式化的时间字符串
     * @return String 返回时间
     */
    public static String getCurrentDateByFormat(String formatStr) {
        Date d = new Date();
        // Each call builds its own SimpleDateFormat; that class is not thread-safe, so no instance
        // is shared between threads. An invalid pattern makes the constructor throw
        // IllegalArgumentException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(d);
    }

    /**
     * 功能：获取当前时间，返回时间long值
     * 
     * @return long 返回当前时间
     */
    public static long dateParselong() {
        Date d = new Date();
        // Milliseconds since the epoch, the same scale the other methods parse and format.
        return d.getTime();
    }

    /**
     * 功能：将字符串类型的时间转成 long 类型
     * 
     * @param str 字符串类型的时间
     * @param format 格式化日期
     * @return long long类型的时间值
     */
    public static long stringParselong(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long l = 0L;
        try {
            // Null or empty input is not an error here: the result falls back to the current time.
            if ((null != str) && (!"".equals(str))) {
                Date date = sdf.parse(str);
                l = date.getTime();
            } else {
                Date date = new Date();
                l = date.getTime();
            }
        } catch (ParseException e) {
            // A string that does not match the pattern also yields the current time, so callers
            // cannot tell bad input from now; the failure is only printed and logged.
            Date date = new Date();
            l = date.getTime();
            e.printStackTrace();
            log.error("========DateFormatUtil.stringParselong==========data format error!!  String:" + str
                    + "====Format" + format);

        }
        return l;
    }

    /**
     * 功能：将long类型时间转成字符串型（PublicConfig.dateTimeFormat 格式），0 表示当前时间
     * 
     * @param l 长整型的时间
     * @return String 字符串类型的时间
     */
    public static String longParseDate(long l) {
        Date date = null;
        // 0 is taken to mean now, so the epoch instant itself cannot be formatted through this
        // method.
        if (0 == l) {
            date = new Date();
        } else {
            date = new Date(l);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
        return sdf.format(date);
    }

    /**
     * 功能：将传入的时间秒数据，转换成时:分:秒格式
     * 
     * @param s1 时间秒数
     * @return String 字符串格式的时间，小时:分钟:秒数
     */
    public static String getBetweenTime(long s1) {
        String returnstr = "";
        try {
            // Integer division splits the seconds: for 3725, hour = 1, secondsAfterHours = 125,
            // minute = 2 and second = 3725 - 3600 - 120 = 5. Hours are not wrapped at 24.
            long hour = s1 / 3600;
            long secondsAfterHours = s1 - hour * 3600;
            long minute = secondsAfterHours / 60;
            long second = s1 - hour * 60 * 60 - minute * 60;

            /*
             * Hour
             */
            String hourstr = "";
            // Values below 10 get a leading zero, giving 01, 02 and 05 in the example; larger
            // hours such as 100 keep all their digits.
            if (hour < 10) {
                hourstr = "0" + hour;
            } else {
                hourstr = String.valueOf(hour);
            }
            /*
             * Minutes
             */
            String minutestr = "";
            if (minute < 10) {
                minutestr = "0" + minute;
            } else {
                minutestr = String.valueOf(minute);
            }
            /*
             * Second
             */
            String secondstr = "";
            if (second < 10) {
                secondstr = "0" + second;
            } else {
                secondstr = String.valueOf(second);
            }

            /*
             * Gets time format from the configuration
             */
            String timeFormat = PublicConfig.timeFormat;
            String timeSeparator = PublicConfig.timeSeparator;

            // Punctuation characters that are prefixed with a backslash before being used as the
            // split pattern, since many of them have special meaning in a regular expression.
            String[] spliArr = {"*", "\"", "|", ":", ";", "'", ".", "?", "<", ">", " ", "!", "@", "#", "$", "%", "^",
                    "&", "(", ")", "-", "+", "=", "_", "`", "~", "/", "\\", "{", "}", "[", "]"};

            String temp = ":";
            // After a match timeSeparator holds two characters and no longer equals any single
            // entry, so at most one backslash is added.
            for (int i = 0; i < spliArr.length; i++) {

                if (timeSeparator.equals(spliArr[i])) {
                    timeSeparator = "\\" + PublicConfig.timeSeparator;
                }
            }
            // Each format segment is matched by the letter it contains, h before m before s, so
            // segment order in timeFormat sets output order; with a format such as hh:mm:ss and
            // separator ':' this yields 01:02:05 for 3725 seconds. The separator put back between
            // parts is the character after the added backslash.
            String[] timeSerparate = timeFormat.split(timeSeparator);
            for (int i = 0; i < timeSerparate.length; i++) {
                if (TextUtil.checkContainStr(timeSerparate[i], "h")) {
                    returnstr += hourstr;
                    // No separator is appended after the last segment.
                    if (i != (timeSerparate.length - 1)) {
                        returnstr += timeSeparator.substring(1, 2);
                    }
                } else if (TextUtil.checkContainStr(timeSerparate[i], "m")) {
                    returnstr += minutestr;
                    if (i != (timeSerparate.length - 1)) {
                        returnstr += timeSeparator.substring(1, 2);
                    }
                } else if (TextUtil.checkContainStr(timeSerparate[i], "s")) {
                    returnstr += secondstr;
                    if (i != (timeSerparate.length - 1)) {
                        returnstr += timeSeparator.substring(1, 2);
                    }
                } else {
                    // A segment containing none of h, m or s adds nothing to the result and is
                    // only logged.
                    log.info("getBetweenTime error!");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.error("================DateFormatUtil.getBetweenTime error!===============");
        }

        return returnstr;
    }

    /**
     * 功能：格式化输入时间，将字符串类型转成长整型，再转字符串类型返回
     * 
     * @param date 格式化的日期字符串
     * @return String 格式化的日期字符串
     */
    public static String dateFormat(String date) {
        // Input is read with dateTimeFormat and written with dataFormatStr; bad or empty input
        // becomes the current time, so a formatted string is always returned.
        long l = DateFormatUtil.stringParselong(date, PublicConfig.dateTimeFormat);

        Date date1 = new Date(l);

        SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dataFormatStr);
        return sdf.format(date1);
    }

    /**
     * 功能：将字符串类型的时间转成字符串类型的指定格式
     * 
     * @param str 需要转的日期字符串
     * @return String 转换后的字符串
     * @throws ParseException
     */
    public static String stringParseDate(String str) throws ParseException {
        String val = "";
        SimpleDateFormat sdf = null;
        // Null or empty input is returned unchanged, so null can come back to the caller.
        if (("".equals(str)) || (null == str)) {
            return str;
        } else {
            // Read with tempFormat and rewritten with dateTimeFormat; input that does not match
            // throws ParseException to the caller.
            sdf = new SimpleDateFormat(PublicConfig.tempFormat);
            Date date = sdf.parse(str);
            sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
            if (null != date) {
                val = sdf.format(date);
            }
        }

        return val;

    }

    /**
     * 功能：将日期字符串，按照日期格式字符串的标记，将日期字符串转换成标准的日期字符串
     * 
     * @param str 日期字符串
     * @param strFormat 日期格式字符串
     * @return String 标准的日期字符串
     * @throws ParseException
     */
    public static String stringParseDate(String str, String strFormat) throws ParseException {
        String val = "";
        SimpleDateFormat sdf = null;
        if (("".equals(str)) || (null == str)) {
            return str;
        } else {
            // Same flow as the one-argument form, but the input is read with the caller's pattern.
            sdf = new SimpleDateFormat(strFormat);
            Date date = null;

            date = sdf.parse(str);

            sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
            if (null != date) {
                val = sdf.format(date);
            }
        }

        return val;
    }

    public static void main(String[] agrs) {
        // Prints a fixed millisecond value formatted with PublicConfig.dateTimeFormat.
        long lo = Long.parseLong("1247625457250");
        System.out.println(DateFormatUtil.longParseDate(lo));
    }
}
