/*
 * Converts between calendar quarters, dates and the "第N季度" labels. getQuarter and
 * getQuarterFromDate both return a map with year, quarter, and the quarter's first and last day as
 * yyyy-MM-dd strings, computed with Calendar. The remaining static helpers translate codes and
 * labels in both directions. All methods share one SimpleDateFormat.
 */
package com.norvotec.jd831.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

public class QuarterCalculator {
    /**
     * One pattern both parses input and formats output. It is lenient by default, so "2024-13-01"
     * parses as 2025-01-01.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static Map<String, Object> getQuarter(int quarter) {
        // Uses the current year from the device calendar.
        return getQuarter(quarter, Calendar.getInstance().get(Calendar.YEAR));
    }
    /**
     * 1 to 4 become Chinese numerals, so "2" gives "第二季度", while "5" gives "第5季度". Text that
     * parseInt rejects, such as " 2" with a space, goes to StringHelper.concatThree instead.
     */
    public static String convertToChineseQuarter(String quarterDesignator) {
        if (quarterDesignator == null || quarterDesignator.isEmpty()) {
            return "";
        }

        try {
            // 如果是数字形式，转换为中文
            int quarterNum = Integer.parseInt(quarterDesignator);
            String chineseNum;

            switch (quarterNum) {
                case 1:
                    chineseNum = "一";
                    break;
                case 2:
                    chineseNum = "二";
                    break;
                case 3:
                    chineseNum = "三";
                    break;
                case 4:
                    chineseNum = "四";
                    break;
                default:
                    return "第" + quarterNum + "季度";
            }

            return "第" + chineseNum + "季度";
        } catch (NumberFormatException e) {
            // 如果不是数字，直接拼接
            return StringHelper.concatThree("第", quarterDesignator, "季度");
        }
    }
    private static Map<String, Object> createQuarterMap(int year, int quarter, Date startDate, Date endDate) {
        HashMap<String, Object> quarterMap = new HashMap<>();
        StringHelper.putTwoEntries(
                year, quarterMap, "year",
                quarter, "quarter");
        // Only the date part is kept, so the end time 23:59:59.999 does not appear in the map.
        quarterMap.put("start_date", DATE_FORMAT.format(startDate));
        quarterMap.put("end_date", DATE_FORMAT.format(endDate));
        return quarterMap;
    }

    /**
     * 根据日期字符串获取对应的季度、开始和结束日期
     * @param dateStr 日期字符串，格式为 yyyy-MM-dd
     * @return 包含年份、季度、开始和结束日期的Map对象
     * @throws IllegalArgumentException 当日期格式不正确时抛出
     */
    public static Map<String, Object> getQuarterFromDate(String dateStr) {
        try {
            // 解析日期字符串
            Date date = DATE_FORMAT.parse(dateStr);

            // 创建日历实例并设置解析后的日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // 获取年份和月份
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH 从0开始计数，所以需要+1

            // 根据月份确定季度
            int quarter = getQuarterFromMonth(month);

            // 调用现有的getQuarter方法获取季度详细信息
            return getQuarter(quarter, year);

        } catch (ParseException e) {
            // The cause is attached, and callers need no checked catch.
            throw new IllegalArgumentException("Invalid date format. Expected format: yyyy-MM-dd", e);
        }
    }

    private static int getQuarterFromMonth(int month) {
        // Integer division maps months 1–3 to 1, 4–6 to 2 and so on, so month 8 gives (8−1)/3+1 =
        // 3.
        return (month - 1) / 3 + 1;
    }




    public static Map<String, Object> getQuarter(int quarter, int year) {
        // Without this check, quarter 0 or 5 would roll into a neighbouring year.
        if (quarter < 1 || quarter > 4) {
            throw new IllegalArgumentException("Quarter must be between 1 and 4");
        }

        Date startDate = getQuarterStartDate(year, quarter);
        Date endDate = getQuarterEndDate(year, quarter);

        return createQuarterMap(year, quarter, startDate, endDate);
    }

    private static Date getQuarterStartDate(int year, int quarter) {
        Calendar calendar = Calendar.getInstance();
        // (quarter−1)*3 is the first month index, so quarter 2 gives 3, which is April.
        // Milliseconds must be cleared separately, because set(...) keeps the current ones.
        calendar.set(year, (quarter - 1) * 3, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date getQuarterEndDate(int year, int quarter) {
        Calendar calendar = Calendar.getInstance();
        // quarter*3−1 is the last month index, so quarter 3 gives 8, which is September. Day 1 is
        // set first so today's day of month cannot roll the month forward before getActualMaximum
        // reads its length, here 30.
        calendar.set(year, quarter * 3 - 1, 1, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }





    /**
     * 根据季度字符串转换为对应的 jd_code 数字
     * @param quarter 季度字符串，如 "第1季度"、"第2季度"等
     * @return 对应的数字（1-4），如果输入无效则返回0
     */
    public static int getJdCode(String quarter) {
        // Only the exact labels "第1季度" to "第4季度" match. A numeral label such as "第一季度" returns 0.
        if (quarter == null || quarter.isEmpty()) {
            return 0;
        }

        // 定义季度映射
        ArrayList<String> quarters = new ArrayList<>(Arrays.asList(
                "第1季度", "第2季度", "第3季度", "第4季度"
        ));

        int index = quarters.indexOf(quarter);
        return index == -1 ? 0 : index + 1;
    }




    /**
     * 将数字转换为对应的季度字符串
     * @param code 季度编号
     * @return 对应的季度字符串，如果编号无效则返回空字符串
     */
    public static String getJdString(String code) {
        if (code == null || code.isEmpty()) {
            return "";
        }

        try {
            // 将字符串转换为double，然后四舍五入到最接近的整数
            double doubleCode = Double.parseDouble(code);
            // Math.round rounds half up, so "2.5" gives 3. No range check follows, so "7" yields
            // "第7季度" and "NaN" rounds to 0. Values beyond the int range wrap in the cast.
            long roundedCode = Math.round(doubleCode);

            // 转换为int
            int intCode = (int)roundedCode;

            return StringHelper.concatIntAndString("第", intCode, "季度");
        } catch (NumberFormatException e) {
            return "";
        }
    }



    /**
     * 获取季度列表
     * @return 季度列表
     */
    public static ArrayList<String> getQuarterList() {
      // A new mutable list is built on each call, in getJdCode's order, so getJdCode(list.get(i))
      // equals i+1.
      return  new ArrayList<>(Arrays.asList(
                "第1季度", "第2季度", "第3季度", "第4季度"
        ));
    }





}
