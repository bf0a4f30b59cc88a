/*
 * Static helpers that read the device clock, parse and format date strings with SimpleDateFormat,
 * and turn time gaps into short Chinese labels. Each method builds its own GregorianCalendar or
 * Calendar and formatter per call, so calls share no mutable state. Most methods catch their
 * exceptions and return null, or -1 for the day-bound millis, instead of throwing. The differences
 * stack: getOffectMinutes uses getOffectHour, which uses getOffectDay, which uses isLeapYear, and
 * formatDateStr2Desc picks its label from all three. All calendar math and formatting run in the
 * device's default time zone.
 */
package com.lannelix.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.CommonHelper;

public class XDateUtil {

    /**
     * Pattern strings for SimpleDateFormat; HH is the 24-hour clock, and the text variant puts 年,
     * 月 and 日 after the numbers.
     */
    public static final String dateFormatYMD = "yyyy-MM-dd",
            dateFormatYMDText = "yyyy年MM月dd日",
            dateFormatMD = "MM/dd",
            dateFormatMDHM = "MM-dd HH:mm",
            dateFormatHM = "HH:mm",
            dateFormatHMS = "HH:mm:ss",
            dateFormatYMDHM = "yyyy-MM-dd HH:mm",
            dateFormatYM = "yyyy-MM";
    public static final String AM = "AM";
    public static final String PM = "PM";

    /**
     * Layout that getFirstTimeOfDay, getLastTimeOfDay, formatDateStr2Desc, getIntervalTime and
     * getIntervalForYMD parse their input with.
     */
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";


    /**
     * Calendar.add carries overflow into larger fields, so adding 1 MONTH to January 31 of a leap
     * year yields February 29. If setTime or add throws, the calendar still holds its creation
     * time, so the current moment is returned.
     */
    public Date getDateByOffset(Date date, int field, int offset) {
        Calendar calendar = new GregorianCalendar();
        try {
            calendar.setTime(date);
            calendar.add(field, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar.getTime();
    }

    /**
     * Midnight at the start of today in millis: today's yyyy-MM-dd gets a 00:00:00 suffix and is
     * parsed back. If parsing fails, getDateByFormat returns null, the exception is swallowed and
     * -1 is returned.
     */
    public static long getFirstTimeOfDay() {
        String day = getCurrentDate(dateFormatYMD);
        long beginTime = -1;
        try {
            Date beginDate = getDateByFormat(day + " 00:00:00", dateFormatYMDHMS);
            beginTime = beginDate.getTime();
        } catch (Exception e) {
        }
        return beginTime;
    }

    public static long getLastTimeOfDay() {
        String day = getCurrentDate(dateFormatYMD);
        long endTime = -1;
        try {
            // SimpleDateFormat is lenient by default, so hour 24 rolls over to 00:00:00 of the
            // next day; the result is the start of tomorrow, one millisecond after the last moment
            // of today.
            Date endDate = getDateByFormat(day + " 24:00:00", dateFormatYMDHMS);
            endTime = endDate.getTime();
        } catch (Exception e) {
        }
        return endTime;
    }

    /**
     * @param pattern (yyyy-MM-dd HH:mm:ss)
     */
    public static Date getDateByFormat(String currenttime, String pattern) {
        // Parses in the default locale and returns null when the text does not match the pattern,
        // after printing the ParseException; callers must check for null before calling getTime().
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date currentTime_2 = null;
        try {
            currentTime_2 = formatter.parse(currenttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime_2;
    }

    /**
     * @param pattern (yyyy-MM-dd HH:mm:ss)
     */
    public static String getCurrentDate(String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw, which is caught here,
        // so null comes back.
        SimpleDateFormat formatter = null;
        GregorianCalendar now = null;
        String date = null;
        try {
            formatter = new SimpleDateFormat(pattern);
            now = new GregorianCalendar();
            date = formatter.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把阿拉伯数字或者英文描述的日期转换为指定格式的字符串日期
     */
    public static String getStringByDateFormat(String str, String pattern){
        String date = null;
        try {
            GregorianCalendar now = new GregorianCalendar();
            // Input must use English month text and a 12-hour clock, e.g. "Jan 05,2024 03:15:00
            // PM"; with pattern yyyy-MM-dd HH:mm that becomes "2024-01-05 15:15". Any parse or
            // pattern failure returns null.
            SimpleDateFormat f=new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date d = f.parse(str);
            now.setTime(d);
            date =  new SimpleDateFormat(pattern).format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }



    /**
     * 根据指定pattern格式日期
     * @param timeStamp 指定了时间戳
     * @param pattern
     * @return
     */
    public static String getStringByFormat(long timeStamp, String pattern){
        String date=null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            date=formatter.format(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String getTimeDescription(long timeMillions) {
        String timeStr = "";
        // 毫秒级
        if (timeMillions > 1000) {
            // Up to 1000 ms the raw millisecond count is shown. Above that, minutes are split out
            // only from 2 minutes up: 150000 ms gives "2分30秒", while 90500 ms stays "90秒" because
            // 1 minute is not greater than 1.
            long timeSeconds = timeMillions / 1000;
            long timeMinutes = timeSeconds / 60;
            if (timeMinutes > 1) {
                timeSeconds = timeSeconds % 60;// 秒
                timeStr = timeMinutes + "分" + timeSeconds + "秒";
            } else {
                timeStr = timeSeconds + "秒";
            }
        } else {
            timeStr = timeMillions + "毫秒";
        }
        return timeStr;
    }

    /**
     * 根据指定pattern格式日期
     * @param timeStamp 指定了时间戳（秒）
     * @param pattern
     * @return
     */
    public static String getStringByFormatFromStr(String timeStamp, String pattern){
        long timeStamp_long = 0;
        try {
            // The string holds seconds, scaled here to millis; unparsable or null text leaves 0,
            // so the epoch instant is formatted in the local zone.
            timeStamp_long = 1000*Long.parseLong(timeStamp);
        } catch (Exception e) {
        }

        String date=null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            date=formatter.format(timeStamp_long);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }



    public static String getFirstDayOfMonth(String pattern){
        String date=null;
        try {
            Calendar c = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);

            // Only the day of month is reset to 1; the current time of day remains and appears if
            // the pattern includes it.
            c.set(Calendar.DATE, 1);
            String day = formatter.format(c.getTime());
            date=day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getLastDayOfMonth(String pattern){
        String date=null;
        try {
            Calendar c = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);

            c.set(Calendar.DATE, 1);
            // roll, unlike add, wraps inside the month without changing it, so stepping back from
            // day 1 lands on the month's last day: February 1 of a leap year rolls to February 29.
            c.roll(Calendar.DATE, -1);
            String day = formatter.format(c.getTime());
            date=day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 获取本周的第一天,周一是第一天
     * @param pattern
     * @return
     */
    public static String getFirstDayOfWeek(String pattern) {
        return getDayOfWeek(pattern, Calendar.MONDAY);
    }

    /**
     * 获取本周的最后一天,周日是最后一天
     * @param pattern
     * @return
     */
    public static String getLastDayOfWeek(String pattern) {
        return getDayOfWeek(pattern, Calendar.SUNDAY);
    }

    /**
     * Finds the given weekday in the Monday-to-Sunday week that contains today. DAY_OF_WEEK runs
     * from Sunday 1 to Saturday 7, so the raw difference needs adjusting. For Monday (2), a
     * Wednesday (4) gives -2, while a Sunday gives +1, which becomes -6 so the Monday lies behind.
     * For Sunday the difference is negative and 7 - |offset| moves forward: Wednesday gives 7 - 3
     * = 4 days ahead, Saturday gives 1.
     */
    private static String getDayOfWeek(String pattern, int firstWeek) {
        String date=null;
        try {
            Calendar c = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            int week = c.get(Calendar.DAY_OF_WEEK);
            if (week == firstWeek) {
                return formatter.format(c.getTime());
            } else {
                int offset= firstWeek - week;
                if (firstWeek == Calendar.SUNDAY) { // 如果是第一天是周日，那么最后一天就应该是加7天
                    offset = 7 - Math.abs(offset);
                } else if (offset > 0) {
                    offset -= 7;
                }
                c.add(Calendar.DATE, offset);
                date = formatter.format(c.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 是否是闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years; 1900 is not, being divisible by 100 but
        // not by 400.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 根据偏移量进行调整
     * @param pattern
     * @param calendarField
     * @param offset
     * @return
     */
    public static String getCurrentDateByOffset(String pattern,int calendarField,int offset){
        String date=null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            GregorianCalendar now = new GregorianCalendar();
            now.add(calendarField,offset);
            date=formatter.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getStringByOffset(String dateStr, String pattern,int calendarField,int offset){
        String date=null;
        try {
            GregorianCalendar now = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            // Input and output share one pattern, so dateStr must already be in it; only
            // ParseException is caught, so an invalid pattern's exception reaches the caller.
            Date d=formatter.parse(dateStr);
            now.setTime(d);
            now.add(calendarField, offset);
            date=formatter.format(now.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getStringByOffset(Date date, String pattern,int calendarField,int offset){
        String  str=null;
        try {
            GregorianCalendar now = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            now.setTime(date);
            now.add(calendarField, offset);
            str=formatter.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getStringByFormat(String dateStr, String pattern) {
        String date = null;
        try {
            GregorianCalendar now = new GregorianCalendar();
            // Input is always read as yyyy-MM-dd HH:mm:ss; pattern shapes only the output. Input
            // that does not match gives null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = sdf.parse(dateStr);
            now.setTime(d1);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            date = formatter.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param date
     * @param pattern 目标格式
     * @return
     */
    public static String getStringByFormat(Date date, String pattern) {
        // The formatter is built outside the try, so an invalid pattern throws to the caller,
        // while a failure inside format returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateTime = null;
        try {
            dateTime = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     *
     * @param timeA 毫秒时间戳
     * @param timeB 毫秒时间戳
     * @return
     */
    public static int getOffectDay(long timeA, long timeB) {
        // Calendar-day difference, A minus B, in the local time zone, ignoring time of day; it is
        // positive when A is later. Each year end crossed adds or subtracts the length of the year
        // it closes: A = 2 Jan 2024 (day 2) and B = 31 Dec 2023 (day 365) give 2 - 365 + 365 = 2.
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(timeB);

        int yearA = calendarA.get(Calendar.YEAR);
        int yearB = calendarB.get(Calendar.YEAR);
        int dayA = calendarA.get(Calendar.DAY_OF_YEAR);
        int dayB = calendarB.get(Calendar.DAY_OF_YEAR);
        int offect = 0;
        if (yearA - yearB > 0) {
            offect = dayA - dayB;
            for (int y = yearB; y < yearA; y++) {
                offect += isLeapYear(y) ? 366 : 365;
            }
        } else if (yearA - yearB < 0) {
            offect = dayA - dayB;
            for (int y = yearA; y < yearB; y++) {
                offect -= isLeapYear(y) ? 366 : 365;
            }
        } else {
            offect = dayA - dayB;
        }
        return offect;
    }

    public static int getOffectHour(long timeA, long timeB) {
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(timeB);

        int hourA = calendarA.get(Calendar.HOUR_OF_DAY);
        int hourB = calendarB.get(Calendar.HOUR_OF_DAY);

        int offect = 0;
        // Whole calendar days times 24 plus the difference of the hour fields, so minutes are
        // ignored: A at 01:10 on day 2 and B at 23:50 on day 1 give 24 + (1 - 23) = 2.
        offect = getOffectDay(timeA, timeB) * 24 + (hourA - hourB);
        return offect;
    }

    public static int getOffectMinutes(long timeA, long timeB) {
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTimeInMillis(timeB);

        int minutesA = calendarA.get(Calendar.MINUTE);
        int minutesB = calendarB.get(Calendar.MINUTE);

        int offect = 0;
        // Same stacking one level down: for the times above, 2 hours times 60 plus (10 - 50) gives
        // 80; seconds are ignored.
        offect = getOffectHour(timeA, timeB) * 60 + (minutesA - minutesB);
        return offect;
    }

    /**
     * 获取某个时间的描述<br>
     * 今天11：44<br>
     * 2分钟前<br>
     * 刚刚<br>
     * 其他情况按指定格式<br>
     *
     * @param str 和当前系统时间对比
     * @return
     */
    public static String formatDateStr2Desc(String str, String format) {
        // Input must match yyyy-MM-dd HH:mm:ss; A is now and B the input, so positive offsets mean
        // the input is in the past. Only a same-day input gets a relative label: an earlier hour
        // gives "今天HH:mm", and the same hour gives "N分钟前", or "刚刚" at zero minutes. With now at
        // 10:30, 10:05 gives "25分钟前" but 09:59 gives "今天09:59", since hour fields are compared.
        // Future times and other days use format; a parse failure or an empty result returns str
        // unchanged.
        String value = str;

        SimpleDateFormat time = new SimpleDateFormat(dateFormatYMDHMS);

        Calendar calendarA = Calendar.getInstance();
        Calendar calendarB = Calendar.getInstance();
        try {
            calendarB.setTime(time.parse(str));
            calendarA.setTime(new Date());
            int dayOffect = getOffectDay(calendarA.getTimeInMillis(), calendarB.getTimeInMillis());
            if (dayOffect == 0) {
                int hourOffect = getOffectHour(calendarA.getTimeInMillis(), calendarB.getTimeInMillis());
                // 当前小时和输入时间的小时差
                if (hourOffect > 0) {
                    return "今天"+getStringByFormat(str, dateFormatHM);
                }else if (hourOffect == 0) {
                    int minutesOffect = getOffectMinutes(calendarA.getTimeInMillis(), calendarB.getTimeInMillis());
                    // 当前时间和输入时间的分钟差
                    if (minutesOffect > 0) {
                        return minutesOffect + "分钟前";
                    }else if (minutesOffect >= 0) {
                        return "刚刚";
                    }
                }
            }
            value = getStringByFormat(str, format);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
        }
        return str;
    }

    public static String getMins(long totalSended) {
        long min = 0;
        // Treats the value as seconds. From one hour up, only the minutes inside the current hour
        // count: 3725 leaves 125 s, giving 2. Below an hour it is plain division: 725 gives 12.
        // Values under 10 go to CommonHelper.appendLong with "0".
        long temp = totalSended % 3600;
        if (totalSended >= 3600) {
            if (temp != 0) {
                if (temp >= 60) {
                    min = temp / 60;
                }
            }
        } else {
            min = totalSended / 60;
        }
        if(min<10){
            return CommonHelper.appendLong("0",min);
        }
        return min+"";
    }

    public static String getSeconds(long totalSended) {
        long second = 0;
        // Seconds within the current minute; because 3600 is a multiple of 60, both branches equal
        // totalSended % 60, so 3725 gives 5.
        long temp = totalSended % 3600;
        if (totalSended > 3600) {
            if (temp != 0) {
                if (temp > 0) {
                    second = temp % 60;
                    if (second == 0) {
                        second = 0;
                    }
                }
            } else {
                second = 0;
            }
        } else {
            second = totalSended % 60;
            if (second == 0) {
                second = 0;
            }
        }
        if(second<10){
            return CommonHelper.appendLong("0",second);
        }
        return second+"";
    }

    public static String getIntervalTime(String startTime, String endTime) {
        String value = "";

        if (TextUtils.isEmpty(startTime)) {
            startTime = "";
        }

        if (TextUtils.isEmpty(endTime)) {
            endTime = "0";
        }

        long currentTime=System.currentTimeMillis();

        // Both strings must parse as yyyy-MM-dd HH:mm:ss, since getTime() is called directly on
        // the parse result.
        long startDate = getDateByFormat(startTime, dateFormatYMDHMS).getTime();
        long endDate = getDateByFormat(endTime, dateFormatYMDHMS).getTime();

        long endPastTime=currentTime-startDate;
        // If the start is within the last 12 hours, a gap of up to 5 minutes gives "" and a longer
        // gap shows the end as HH:mm. For an older start, a gap of up to 5 minutes gives "", up to
        // 12 hours gives HH:mm, and longer gives yyyy-MM-dd: a start of 08:00 yesterday and an end
        // of 09:00 the same day give "09:00".
        if (endPastTime - (1000 * 60 * 60*12) <= 0) {//之前到现在的时间差
            if (endDate - startDate - (1000 * 60 * 5) <= 0) {
                value = "";
            } else {
                value = getStringByFormat(endTime, dateFormatHM);
            }
            return value;
        }else{
            long time = endDate - startDate;
            if ((time - (1000 * 60 * 5)) <= 0) {
                value = "";
            }else{
                if(time -(1000 * 60 * 60 * 12)<=0){
                    value = getStringByFormat(endTime, dateFormatHM);
                }else{
                    value = getStringByFormat(endTime, dateFormatYMD);
                }
            }
            return  value;
        }
    }

    public static String getIntervalForYMD(String date){
        String value = "";

        long currentTime=System.currentTimeMillis();
        long target = getDateByFormat(date, dateFormatYMDHMS).getTime();
        // Positive when the date is in the past. Up to one minute, which includes any future time,
        // gives "刚刚"; up to 12 hours gives HH:mm; anything older gives yyyy-MM-dd.
        long time=currentTime-target;
        if(time - (1000 * 60)<=0){
            value = "刚刚";
        }else if (time - (1000 * 60 * 60*12) <= 0) {//之前到现在的时间差
            value = getStringByFormat(date, dateFormatHM);
        }else{
            value = getStringByFormat(date, dateFormatYMD);
        }
        return value;
    }


    public static String getTimeQuantum( String time,String format){
        // getHours reads the local 24-hour field, so 12:00 and later map to PM; time must parse
        // with format.
        if(getDateByFormat(time, format).getHours()>=12){
            return PM;
        }
        return AM;
    }

    public static String getWeekNumber(String date, String format) {
        String week = null;
        int xq = 0;
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            calendar.setTime(sdf.parse(date));
        } catch (Exception e) {
            return "错误";
        }
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting 1 maps Sunday to 0 and
        // Saturday to 6, and a parsed date never reaches default; a string that fails to parse
        // returns "错误" before this.
        xq = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        switch (xq) {
        case 0:
            week = "星期日";
            break;
        case 1:
            week = "星期一";
            break;
        case 2:
            week = "星期二";
            break;
        case 3:
            week = "星期三";
            break;
        case 4:
            week = "星期四";
            break;
        case 5:
            week = "星期五";
            break;
        case 6:
            week = "星期六";
            break;
        default:
            break;
        }
        return week;
    }
}
