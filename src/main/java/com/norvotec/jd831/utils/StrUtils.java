/*
 * Static helpers for an Android app's screens: validation regexes, exact decimal arithmetic on
 * numeric strings, masking and trimming of display text, joins of entity lists into separated
 * strings, fixed code/label option lists with matching code-to-label decoders, and setters that
 * put HTML hint text, colours, backgrounds and icons on TextView and ImageView widgets. The class
 * keeps no state of its own; a few methods read the XShareCacheUtils key-value cache or the user
 * record from UserInfoUtils, and saveJSYList writes back a JSON list it first reads through
 * getJSYDataList. Option lists and their decoders pair up by code string, and several give "0" and
 * "1" opposite meanings, so each list must be decoded by its own counterpart. Region checks
 * compare prefixes of the user's area code, and isHuNan decides whether removeDuplicateWithOrder
 * filters menu entries; calculateDaysToEnd formats today and calls calculateDaysBetween, which
 * trims times with jieQuTime before parsing.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.JsyListEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PlaceUserEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 字符串处理方法
 */
public class StrUtils {
    /**
     * 定义支持的视频扩展名
     */
    private static final LinkedHashSet<String> VIDEO_EXTENSIONS = new LinkedHashSet<>(Arrays.asList(
            ".mp4", ".avi", ".mov", ".3gp", ".mkv", ".flv",
            ".wmv", ".webm", ".m4v", ".mpg", ".mpeg", ".rmvb",
            ".rm", ".vob", ".ts", ".m2ts", ".mts", ".f4v",
            ".asf", ".divx", ".ogv", ".ogg", ".qt"
    ));

    /**
     * True when either Build.BRAND or Build.MANUFACTURER equals the constant in any letter case;
     * checking both fields means a device that reports the name in only one of them is still
     * matched.
     */
    public static boolean isSamsungDevice() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        return "samsung".equalsIgnoreCase(brand) || "samsung".equalsIgnoreCase(manufacturer);
    }

    public static boolean isJSONValid(String json) {
        // A cheap shape test, not a parse: any non-empty text whose first character is '{' passes,
        // so "{x" returns true, while a JSON array such as "[1]" or text with leading whitespace
        // returns false.
        return !TextUtils.isEmpty(json) && json.startsWith("{");
    }

    /**
     * Collects the five codes in argument order and skips each one that is null or empty, so
     * ("11", "", "1101", null, null) gives ["11", "1101"]; the list is always new and never null,
     * but it may be empty.
     */
    public static List<String> getXzqhDmList(String code1, String code2, String code3, String code4, String code5) {
        List<String> qhdmList = new ArrayList<>();
        if (!TextUtils.isEmpty(code1)) qhdmList.add(code1);
        if (!TextUtils.isEmpty(code2)) qhdmList.add(code2);
        if (!TextUtils.isEmpty(code3)) qhdmList.add(code3);
        if (!TextUtils.isEmpty(code4)) qhdmList.add(code4);
        if (!TextUtils.isEmpty(code5)) qhdmList.add(code5);
        return qhdmList;
    }

    /**
     * Null or empty input is rejected before trimming, so only a non-empty string reaches the
     * regex; a whitespace-only name trims to "" and then fails the one-or-more quantifier.
     */
    public static boolean isChineseName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // 只允许汉字和·分隔符
        String regex = "^[\u4E00-\u9FA5·]+$";

        // 去除名字两侧可能存在的空白字符
        name = name.trim();

        // Pattern.matches requires the whole trimmed name to fall in U+4E00..U+9FA5 plus the
        // middle dot, so any digit, Latin letter or inner space makes it false; isChineseChar uses
        // the same set for the input filter.
        return Pattern.matches(regex, name);
    }

    /**
     * 是否为11位数字
     */
    public static boolean isNUm(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches() anchors the pattern to the whole string, so exactly eleven ASCII digits are
        // needed: ten or twelve digits, a leading '+' or embedded spaces all fail, and null or
        // empty has already returned false.
        return Pattern.compile("\\d{11}").matcher(str).matches();
    }

    /**
     * 注册验证
     */
    public static boolean isPassWord(String str) {
        //验证规则
        String regex = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[.\\@\\!\\#\\$\\%\\^\\&\\*\\_\\-]).{8,16}$";
        // The four lookaheads each demand one digit, one uppercase letter, one lowercase letter
        // and one of . @ ! # $ % ^ & * _ -, and .{8,16} bounds the total length to 8..16
        // characters of any kind. "Abcdef1!" passes, "abcdef1!" fails for lack of an uppercase
        // letter. There is no empty check, so str must not be null; showPwdHint describes the same
        // rule to the user.
        return Pattern.matches(regex, str);
    }

    public static String multiply(String x, String y) {
        // str transfer to BigDecimal
        if (TextUtils.isEmpty(x)) {
            // Empty or null operands count as zero, so multiply("", "3") gives "0"; any other
            // non-numeric text makes the BigDecimal constructor throw NumberFormatException.
            x = "0";
        }
        if (TextUtils.isEmpty(y)) {
            y = "0";
        }
        BigDecimal x1 = new BigDecimal(x);
        BigDecimal y1 = new BigDecimal(y);
        // BigDecimal keeps exact decimals and the product's scale is the sum of both scales, so
        // "1.5" times "2.00" gives "3.000"; toString switches to exponent form for tiny values, so
        // "0.0000001" times "1" gives "1E-7".
        return x1.multiply(y1).toString();
    }

    /**
     * Keeps the text before the first space, which turns a "yyyy-MM-dd HH:mm:ss" value into its
     * "yyyy-MM-dd" part; text without a space comes back unchanged and null or empty gives "".
     * calculateDaysBetween relies on this to strip times before parsing.
     */
    public static String jieQuTime(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        if (strTime.contains(" ")) {
            return strTime.split(" ")[0];
        }
       return strTime;
    }

    /**
     * Returns piece k of the space-split text when splitting yields more than one piece, so k = 1
     * picks the "HH:mm:ss" part of a date-time; k must be below the piece count or indexing
     * throws. When only one piece remains, as with "abc " whose trailing empty piece split drops,
     * that piece is returned whatever k is.
     */
    public static String jieQuTime(String strTime, int k) {
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        if (strTime.contains(" ")) {
            String[] times = strTime.split(" ");
            if (times.length > 1) {
                return strTime.split(" ")[k];
            }
            strTime = strTime.split(" ")[0];
        }
        return strTime;
    }

    /**
     * 时间补0
     */
    public static String timeAddZero(String time) {
        // Only the exact suffix "00:00:00" is checked: a bare "yyyy-MM-dd" date gains the midnight
        // time, a value already ending with the suffix is returned as is so it is not doubled, and
        // null or empty gives "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.endsWith("00:00:00")) {
            return time;
        }
       return time + " 00:00:00";
    }

    /**
     * Truncates at the first '.' with no rounding: "12.9" gives "12" and "7" stays "7"; null or
     * empty gives "0", so the caller always gets number-like text.
     */
    public static String getPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return "0";
        }
        if (point.contains(".")) {
            return point.substring(0, point.indexOf("."));
        } else {
           return point;
        }
    }

    public static String getUrlSub(String url) {
        // Cuts at the first occurrence of the literal "?query"; a URL with any other query string,
        // such as "?id=1", is returned whole. url must not be null.
        int queryIndex = url.indexOf("?query");
        if (queryIndex != -1) {
            String baseUrl = url.substring(0, queryIndex);
            return baseUrl;
        } else {
            return url;
        }
    }

    /**
     * 去掉末尾的斜杠
     */
    public static String getXieXian(String url) {
        // Removes at most one trailing slash: "a/b/" gives "a/b" and "a//" gives "a/"; null or
        // empty gives "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static double jumpMapJL(double latitude, double longitude) {
        // The device position comes from the cache keys "lat" and "lon" as decimal strings, and
        // both must parse with Double.parseDouble or a NumberFormatException escapes; the result
        // is AMapUtils.calculateLineDistance between that cached point and the given coordinates.
        LatLng current = new LatLng(Double.parseDouble(XShareCacheUtils.getInstance().getString("lat")),
                Double.parseDouble(XShareCacheUtils.getInstance().getString("lon")));
        double distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), current);
        new Gson().toJson(current);
        new Gson().toJson(new LatLng(latitude, longitude));
        return distance;
    }

    /**
     * Joins elements with ',' using each element's toString, so [1, 2, 3] gives "1,2,3" and a null
     * element appears as "null". The comma is added only before the last index, so there is no
     * trailing separator; a null or empty list gives "".
     */
    public static String listToString(List list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (i < (list.size() - 1)) {
                    data.append(list.get(i) + ",");
                } else {
                    data.append(list.get(i));
                }
            }
        }
        return data.toString();
    }

    /**
     * Each element gets a leading '#' and elements are separated by the full-width space U+3000,
     * so ["a", "b"] gives "#a", one U+3000 space, then "#b"; a null or empty array gives "".
     */
    public static String listToString(String[] list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                //对list中的所有元素进行操作
                if (i < (list.length - 1)) {
                    data.append("#" + list[i] + "\u3000");
                } else {
                    data.append("#" + list[i]);
                }
            }
        }
        return data.toString();
    }

    /**
     * Concatenates elements with no separator at all, so ["a", "b"] gives "ab"; a null or empty
     * list gives "".
     */
    public static String listToStringText(List list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
               data.append(list.get(i));
            }
        }
        return data.toString();
    }

    /**
     * Whether code occurs in codes as a whole code, not as part of a longer one: "1" is in "1,3"
     * but not in "11,3".
     */
    public static boolean containsCode(String codes, String code) {
        // The boundary groups accept the string's start or end or any character outside A-Z, a-z
        // and 0-9, so separators other than ',' also work ("1;3" contains "3") while a letter
        // neighbour blocks a match ("A1" does not contain "1"). Pattern.quote makes code literal,
        // so a "." in code matches only a dot. Null or empty codes gives false.
        return !TextUtils.isEmpty(codes) && Pattern.compile("(^|[^A-Za-z0-9])" + Pattern.quote(code) + "($|[^A-Za-z0-9])")
                .matcher(codes).find();
    }

    /**
     * Linear scan calling equals on each element, so elements must not be null; a null value
     * matches nothing and gives false, as does a null or empty list.
     */
    public static boolean listContains(List<String> list, String value) {
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static void logAll(String TAG, String msg) {
    }

    @NonNull
    public static String getStringValue(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value))
            value = "-";
       return value;
    }

    /**
     * Divides by 1000 and formats with "#.##", giving at most two decimals with trailing zeros
     * dropped: 1500 gives "1.5", 2000 gives "2", 1234 gives "1.23". DecimalFormat rounds HALF_EVEN
     * by default and uses the default locale's decimal separator, which may be ',' on some
     * devices.
     */
    @NonNull
    public static String metersToKilometers(double meters) {
        // 1千米 = 1000米
        double kilometers = meters / 1000.0;

        // 使用 DecimalFormat 保留两位小数
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.##");
       return df.format(kilometers);
    }

    public static String imgMapUrl(String lat, String lon) {
        // Builds a static map image request centred on the point with one marker at the same
        // point; both parameters put longitude before latitude, so the lat, lon arguments are
        // written as lon,lat. The marker colour follows the coordinates, zoom and image size are
        // fixed, and values are concatenated without URL encoding.
        String url = "http://api.map.baidu.com/staticimage?" +
                "center=" + lon + "," + lat +
                "&markers=" + lon + "," + lat +
                ",0xff0000" +
                "&zoom=15&width=300&height=120";
        return url;
    }

    /**
     * Keeps the first three and last four characters and replaces whatever lies between with
     * exactly four '*': "12345678901" gives "123****8901". At length 7 the replaced range is
     * empty, so "1234567" becomes "123****4567", longer than the input. Under seven characters the
     * text is returned unmasked; null or empty gives "".
     */
    public static String hidePhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return "";
        }
        if (phoneNum.length() < 7) {
            return phoneNum;
        }
        StringBuilder stringBuilder = new StringBuilder(phoneNum);
        stringBuilder.replace(3, phoneNum.length() - 4, "****");
        return stringBuilder.toString();
    }

    /**
     * Keeps the first start and last end characters and replaces the middle with "***":
     * "ABCDEFGHIJ" with start 2 and end 2 gives "AB***IJ". start must not exceed length minus end,
     * or StringBuilder.replace throws StringIndexOutOfBoundsException. Strings shorter than ten
     * characters are returned unmasked.
     */
    public static String hideIdCard(String idCardNum, int start, int end) {
        if (TextUtils.isEmpty(idCardNum)) {
            return "";
        }
        if (idCardNum.length() < 10) {
            return idCardNum;
        }
        StringBuilder stringBuilder = new StringBuilder(idCardNum);
        stringBuilder.replace(start, idCardNum.length() - end, "***");
        return stringBuilder.toString();
    }

    /**
     * Fixed form of the masking: the first six and last four characters are kept and the middle is
     * replaced by eight '*'. An 18-character value keeps its length; at exactly ten the empty
     * middle is replaced, so "1234567890" becomes "123456********7890". Shorter than ten is
     * returned as is; null or empty gives "".
     */
    public static String hideIdCard(String idCardNum) {
        if (TextUtils.isEmpty(idCardNum)) {
            return "";
        }
        if (idCardNum.length() < 10) {
            return idCardNum;
        }
        StringBuilder stringBuilder = new StringBuilder(idCardNum);
        stringBuilder.replace(6, idCardNum.length() - 4, "********");
        return stringBuilder.toString();
    }

    /**
     * Falls back to defValue when value is null, empty or the literal "null"; otherwise value is
     * returned untouched. The list joiners below chain it to pick the first usable field.
     */
    public static String getDev(String value, String defValue) {
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            return defValue;
        }
        return value;
    }

    /**
     * 如果正常，不添加
     */
    public static String getDev1(String value, String text) {
        // Returns text when value is non-empty and "" otherwise, so a label or suffix appears only
        // when there is a value; getDev2 gives the same result for every input.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return text;
    }

    /**
     * 如果异常，才添加
     */
    public static String getDev2(String value, String text) {
        if (!TextUtils.isEmpty(value)) {
            return text;
        }
        return "";
    }

    public static String getDevZ(String value, String defValue) {
        // Like getDev, but the exact text "0" also falls back to defValue; "0.0" or "00" are
        // returned as they are.
        if (TextUtils.isEmpty(value) || value.equals("null") || value.equals("0")) {
            return defValue;
        }
        return value;
    }

    /**
     * 特殊处理
     */
    public static String getSplitDev(String value) {
        // Returns the first space-separated token when it is non-empty, so "a b" gives "a". If the
        // text starts with a space the first token is empty and the original text, leading space
        // included, is returned; whitespace-only text splits to no tokens and also comes back
        // unchanged. Null or empty gives "".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] values = value.split(" ");
        if (values.length > 0 && !TextUtils.isEmpty(values[0])) {
            value = values[0];
        }
        return value;
    }

    public static String getUnit(String value, String unit) {
        // Appends unit unless value is null, empty or the text "从未登录" (never logged in), which are
        // returned bare so no unit hangs off them; a null value comes back as null.
        if (TextUtils.isEmpty(value) || value.equals("从未登录")) {
            return value;
        }
        return value + unit;
    }

    public static String getParamDev(String value, String preDesc) {
        // Prefixes preDesc only when value is non-empty, so an empty field produces no dangling
        // label.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return preDesc + value;
    }

    public static String fillZero(int num) {
        // Pads single-digit values with one leading zero for clock-style output: 7 gives "07", 12
        // gives "12", 100 gives "100".
        return (num < 10 ? "0" : "") + num;
    }

    private static String decodeUrl(String url) {
        try {
            byte[] bytes = Base64.decode(url, Base64.DEFAULT);
            String decoded = new String(bytes, "UTF-8");
            StringBuilder builder = new StringBuilder();
            char[] chars = decoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                builder.append(chars[i]);
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Joins each entity's getName() with ',', no trailing separator; a null name appears as "null"
     * and a null element would throw. A null or empty list gives "".
     */
    public static String listToCodeNameText(List<CodeNameEntity> list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (i < (list.size() - 1)) {
                    data.append(list.get(i).getName() + ",");
                } else {
                    data.append(list.get(i).getName());
                }
            }
        }
        return data.toString();
    }

    public static String listToCydwCodes(List<ZiDianEntity> list) {
        // Only non-null, non-empty dwdm values are kept, and a comma is written before an item
        // only when the builder already holds text, so gaps never leave stray separators: codes
        // "A", "", "B" give "A,B".
        StringBuilder data = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String dwdm = list.get(i).getDwdm();
                if (dwdm != null && !dwdm.isEmpty()) {
                    if (data.length() > 0) {
                        data.append(",");
                    }
                    data.append(dwdm);
                }
            }
        }
        return data.toString();
    }

    public static String listToCydwNames(List<ZiDianEntity> list) {
        // Same skipping and joining as listToCydwCodes, applied to dwmc; because empties are
        // dropped, positions in this string can differ from positions in the codes string when one
        // field is empty and the other is not.
        StringBuilder data = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String dwmc = list.get(i).getDwmc();
                if (dwmc != null && !dwmc.isEmpty()) {
                    if (data.length() > 0) {
                        data.append(",");
                    }
                    data.append(dwmc);
                }
            }
        }
        return data.toString();
    }

    public static String listToZiDianText(List<ZiDianEntity> list) {
        // Each element contributes its mc, or bfCxMc when mc is null, empty or "null"; unlike
        // listToCydwCodes every element keeps a slot, so an empty fallback yields adjacent commas
        // and a null fallback appears as "null".
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (i < (list.size() - 1)) {
                    data.append(getDev(list.get(i).getMc(), list.get(i).getBfCxMc()) + ",");
                } else {
                    data.append(getDev(list.get(i).getMc(), list.get(i).getBfCxMc()));
                }
            }
        }
        return data.toString();
    }

    /**
     * Joins one code per element with ',', no trailing separator; a null or empty list gives "".
     */
    public static String listToZiDianText1(List<ZiDianEntity> list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            // For each element the code is the first of dm, dwdm and bfCx that is not null, empty
            // or "null", because each getDev call falls back to the next; with dm "" and dwdm "D1"
            // the element yields "D1". If all three are unusable, id is used as it is.
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                String code = getDev(list.get(i).getDm(), getDev(list.get(i).getDwdm(),
                        getDev(list.get(i).getBfCx(), list.get(i).getId())));
                if (i < (list.size() - 1)) {
                    data.append(code + ",");
                } else {
                    data.append(code);
                }
            }
        }
        return data.toString();
    }

    /**
     * Joins each element's getYhXm() with ','; a null name appears as "null".
     */
    public static String listToZiDianText2(List<ZiDianEntity> list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (i < (list.size() - 1)) {
                    data.append(list.get(i).getYhXm() + ",");
                } else {
                    data.append(list.get(i).getYhXm());
                }
            }
        }
        return data.toString();
    }

    /**
     * Joins mc, or bfCxMc as fallback, of only the elements whose isChoice() is true; the comma
     * goes in only once text exists, so unselected elements leave no gaps, and no selection gives
     * "".
     */
    public static String listToZiDianTextSelect(List<ZiDianEntity> list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (list.get(i).isChoice()) {
                    if (data.length() > 0) {
                        data.append(",");
                    }
                    data.append(getDev(list.get(i).getMc(), list.get(i).getBfCxMc()));
                }
            }
        }
        return data.toString();
    }

    public static ArrayList<String> getIpTestList() {
        // Returns a new mutable list of three fixed server base URLs on each call.
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("http://192.168.1.152:8080");
        dataList.add("http://192.168.1.112:8080");
        dataList.add("http://192.168.1.217:18080");
        return dataList;
    }

    public static ArrayList<String> getDwList() {
        // Unit labels for a picker: bottle, then barrel.
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("瓶");
        dataList.add("桶");
        return dataList;
    }

    public static String getFileType(String fileName) {
        // Returns the text after the last '.', without the dot: "a.tar.gz" gives "gz", "photo."
        // gives "", and a name with no dot gives "". Only '.' is looked for, so "dir.v1/file"
        // gives "v1/file".
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String fileType = "";
        if (fileName.contains(".")) {
            fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        return fileType;
    }

    public static String getFileNme(String fileName) {
        // Returns the part after the last '/'; with no slash lastIndexOf gives -1 and substring(0)
        // returns the whole name. fileName must not be null.
        return fileName.substring(fileName.lastIndexOf("/") + 1);
    }

    public static ArrayList<CodeNameEntity> getPhdList() {
        // Option lists such as this one build new CodeNameEntity objects and a new ArrayList on
        // every call, so a caller may mark or reorder entries without affecting other callers.
        // Codes "0", "1" and "2" (active, ordinary and no cooperation) are the ones getPhdText
        // decodes.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("主动配合");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("一般配合");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("不配合");
        list.add(bean2);
        return list;
    }

    public static String getPhdText(String phdts) {
        // Maps "0", "1" and "2" back to the labels of getPhdList; null, empty or any other code
        // gives "".
        if (TextUtils.isEmpty(phdts)) {
            return "";
        }
        String phdList = "";
        switch (phdts) {
            case "0":
                phdList = "主动配合";
                break;
            case "1":
                phdList = "一般配合";
                break;
            case "2":
                phdList = "不配合";
                break;
        }
        return phdList;
    }

    public static ArrayList<CodeNameEntity> getSheAnTypeList() {
        // Case types with codes "1" to "4": administrative, criminal, economic and civil.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("行政案件");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("刑事案件");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("3");
        bean2.setName("经济案件");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("4");
        bean3.setName("民事案件");
        list.add(bean3);
        return list;
    }

    public static ArrayList<CodeNameEntity> getCshgkztList() {
        // Codes here are "2", "5" and "9", not a run from zero, so callers must use the code field
        // rather than the list position.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("2");
        bean.setName("社区康复");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("5");
        bean1.setName("社会面有吸毒史");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("9");
        bean2.setName("强戒出所未执行社区康复");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getSignTypeList() {
        // Two signing modes: code "1" pushes a message for the service recipient to sign, code "2"
        // signs at once.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("推送消息给服务对象签名");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("立即签名");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getDjJcLxList() {
        // Check types with codes "1" to "3".
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("卡口检测");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("营运证照更新");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("3");
        bean2.setName("毒驾抽检");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getYYCLList() {
        // Code "0" is no and "1" is yes, the same mapping as getZeroNoList and the one
        // getIsYesNoText decodes.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("否");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("是");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getYYCLList1() {
        // Same codes as getYYCLList but labelled non-operating and operating vehicle.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("非营运车辆");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("营运车辆");
        list.add(bean1);
        return list;
    }

    /**
     * True when the user's area code or the cached "check_work_area_id" starts with "43". Because
     * && binds tighter than ||, each source has its own emptiness check and either one alone is
     * enough.
     */
    public static boolean isHuNan() {
        //用户信息
        String provinceCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
        //工作场景
        String workScene = XShareCacheUtils.getInstance().getString("check_work_area_id");
        return !TextUtils.isEmpty(provinceCode) && provinceCode.startsWith("43") || !TextUtils.isEmpty(workScene) && workScene.startsWith("43");
    }

    /**
     * Same two-source test as isHuNan, with the prefix "510603".
     */
    public static boolean isJingYang() {
        //用户信息
        String areaCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
        //工作场景
        String workScene = XShareCacheUtils.getInstance().getString("check_work_area_id");
        return !TextUtils.isEmpty(areaCode) && areaCode.startsWith("510603") || !TextUtils.isEmpty(workScene) && workScene.startsWith("510603");
    }

    /**
     * 保持顺序去重
     */
    public static List removeDuplicateWithOrder(List<MenuEntity> list){
        // A null or empty list is returned as the same reference; otherwise a new list is built,
        // so the caller's list is not modified. isHuNan() is evaluated once before the loop rather
        // than per entry.
        if (list == null || list.isEmpty()) {
            return list;
        }
        boolean isHuNan = isHuNan();

        // LinkedHashSet keeps first-seen order while dropping entries that MenuEntity's equals and
        // hashCode treat as duplicates; a later duplicate never replaces the earlier one.
        Set<MenuEntity> set = new LinkedHashSet<>();
        for (MenuEntity product : list) {
            // Null entries and entries whose getGnbsf() is null are dropped in every region.
            if (product == null) continue;
            if (product.getGnbsf() != null) {
                if (isHuNan) {
                   // In the region matched by isHuNan, entries whose identifier is exactly "jdpg"
                   // are removed as well.
                   if (!"jdpg".equals(product.getGnbsf())) {//筛掉特定的
                       set.add(product);
                   }
                } else {
                    set.add(product);
                }
            }
        }
        list = new ArrayList(set);
        return list;
    }

    public static ArrayList<CodeNameEntity> getFmqkList() {
        // Colour statuses "1" red, "2" yellow, "3" green and "4" none, matching the branches of
        // getFmqkText.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("红码");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("黄码");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("3");
        bean2.setName("绿码");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("4");
        bean3.setName("暂无");
        list.add(bean3);
        return list;
    }

    public static String getFmqkText(String status, ImageView fmImg) {
        // Returns the label for the status and, when fmImg is non-null, shows the matching icon
        // for "1" to "3" or hides the view for "4", empty or unknown codes, which all read "暂无"
        // (none). Every branch sets visibility, so a reused ImageView never keeps a stale icon
        // showing.
        String fmqk = "";
        if (TextUtils.isEmpty(status)) {
            fmqk = "暂无";
            if (fmImg != null) {
                fmImg.setVisibility(View.GONE);
            }
        } else {
            if (status.equals("1")) { //红码
                fmqk = "红码";
                if (fmImg != null) {
                    fmImg.setVisibility(View.VISIBLE);
                    fmImg.setImageResource(R.mipmap.ic_redma);
                }
            } else if (status.equals("2")) { //黄码
                fmqk = "黄码";
                if (fmImg != null) {
                    fmImg.setVisibility(View.VISIBLE);
                    fmImg.setImageResource(R.mipmap.ic_orgma);
                }
            } else if (status.equals("3")) { //绿码
                fmqk = "绿码";
                if (fmImg != null) {
                    fmImg.setVisibility(View.VISIBLE);
                    fmImg.setImageResource(R.mipmap.ic_lvsema);
                }
            } else if (status.equals("4")) { //暂无
                fmqk = "暂无";
                if (fmImg != null) {
                    fmImg.setVisibility(View.GONE);
                }
            } else {
                fmqk = "暂无";
                if (fmImg != null) {
                    fmImg.setVisibility(View.GONE);
                }
            }
        }
        return fmqk;
    }

    public static String getCurrentQyBh() {
        // Reads the value cached under key "qyBh" from XShareCacheUtils.
        return XShareCacheUtils.getInstance().getString("qyBh");
    }

    public static String getListText(List<String> list) {
        // Joins with a newline instead of a comma, one element per line and no trailing newline;
        // null and empty lists both give "".
        if (list == null) return "";
        StringBuilder data = new StringBuilder();;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < (list.size() - 1)) {
                    data.append(list.get(i) + "\n");
                } else {
                    data.append(list.get(i));
                }
            }
        }
        return data.toString();
    }

    public static String getDay2(String time) {
        // time must be epoch milliseconds as a decimal string, or Long.valueOf throws
        // NumberFormatException. SimpleDateFormat uses the device's default time zone, so the same
        // value can print differently on devices in other zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date(Long.valueOf(time));
        return simpleDateFormat.format(date);
    }

    /**
     * Same empty-as-zero rule as multiply; the sum keeps the larger scale, so "1.10" plus "2"
     * gives "3.10".
     */
    public static String add(String x, String y) {
        // str transfer to BigDecimal
        if (TextUtils.isEmpty(x)) {
            x = "0";
        }
        if (TextUtils.isEmpty(y)) {
            y = "0";
        }
        BigDecimal x1 = new BigDecimal(x);
        BigDecimal y1 = new BigDecimal(y);
        return x1.add(y1).toString();
    }

    /**
     * Computes x - y with the same empty-as-zero rule: subtract("5", "") gives "5", subtract("1",
     * "2.5") gives "-1.5".
     */
    public static String subtract(String x, String y) {
        // str transfer to BigDecimal
        if (TextUtils.isEmpty(x)) {
            x = "0";
        }
        if (TextUtils.isEmpty(y)) {
            y = "0";
        }
        BigDecimal x1 = new BigDecimal(x);
        BigDecimal y1 = new BigDecimal(y);
        return x1.subtract(y1).toString();
    }

    public static ArrayList<CodeNameEntity> getWgXwList() {
        // Two measure types with codes "1" (risk control) and "2" (loss-of-contact control).
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("风险管控措施");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("脱失脱管措施");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getNoDongXiangList() {
        // Codes "1", "3" and "4" only; there is no "2" entry, so codes are not positions.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("脱失脱管");
        list.add(bean);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("3");
        bean2.setName("出国处境");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("4");
        bean3.setName("死亡");
        list.add(bean3);
        return list;
    }

    public static ArrayList<CodeNameEntity> getNoXiaoJiaoCaseList() {
        // Single-entry list holding only code "1".
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("脱失脱管");
        list.add(bean);
        return list;
    }

    public static ArrayList<CodeNameEntity> getWsJsTypeList() {
        // Delivery methods "1" (in person) and "2" (courier), decoded by getWsJsTypeListText.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("自送");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("快递");
        list.add(bean1);
        return list;
    }

    public static String getWsJsTypeListText(String type) {
        // Inverse of getWsJsTypeList; empty or unknown codes give "".
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String typeText = "";
        switch (type) {
            case "1":
                typeText = "自送";
                break;
            case "2":
                typeText = "快递";
                break;
        }
        return typeText;
    }

    public static ArrayList<CodeNameEntity> getSfDrSdList() {
        // Here "0" means delivered the same day and "1" not, so zero is the positive case.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("当日送达");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("非当日送达");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getTzGaList() {
        // Codes "1" notified and "2" not notified, decoded by getTzGaListText.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("已通知");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("未通知");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsYiDiList() {
        // Codes "1" confirmed local and "2" confirmed elsewhere.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("确认在本地");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("确认在异地");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getHeChaDwqkList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("已被关押(收戒/服刑/行拘/刑拘)");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("已在社会面定位");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getRyZtList() {
        // Code "1" is listed before "0"; list order is display order and is not sorted by code.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("吸毒人员");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("0");
        bean2.setName("重点人员");
        list.add(bean2);
        return list;
    }

    public static String getTzGaListText(String isTz) {
        // Inverse of getTzGaList; empty or unknown codes give "".
        if (TextUtils.isEmpty(isTz)) {
            return "";
        }
        String tzList = "";
        switch (isTz) {
            case "1":
                tzList = "已通知";
                break;
            case "2":
                tzList = "未通知";
                break;
        }
        return tzList;
    }

    public static String getIsXuYaoText(String text) {
        // Decodes "0" not needed and "1" needed, matching getIsXuYaoList; anything else gives "".
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String infoList = "";
        switch (text) {
            case "0":
                infoList = "不需要";
                break;
            case "1":
                infoList = "需要";
                break;
        }
        return infoList;
    }

    public static ArrayList<CodeNameEntity> getIsQuanJieList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("能劝返/接回");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("不能劝返/接回");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getXclTypeList() {
        // Display types with codes "0" to "2": light box, reading board and electronic screen.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("灯箱式");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("阅报栏");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("电子屏");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsWanChengList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("未完成");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("已完成");
        list.add(bean1);
        return list;
    }

    public static String getIsWanChengText(String isWanCheng) {
        // Inverse of getIsWanChengList: "0" unfinished, "1" finished, others "".
        if (TextUtils.isEmpty(isWanCheng)) {
            return "";
        }
        String infoList = "";
        switch (isWanCheng) {
            case "0":
                infoList = "未完成";
                break;
            case "1":
                infoList = "已完成";
                break;
        }
        return infoList;
    }

    public static void showSpStatusTag(String status, ImageView statusImg) {
        // statusImg must not be null, as there is no null guard here. Codes "0", "1" and "2" each
        // set their own icon and make the view visible; empty or any other code hides it, so a
        // reused view shows no stale tag.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    statusImg.setImageResource(R.mipmap.ic_tong_sh);
                    statusImg.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    statusImg.setImageResource(R.mipmap.ic_wei_sh);
                    statusImg.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    statusImg.setImageResource(R.mipmap.ic_dai_sh);
                    statusImg.setVisibility(View.VISIBLE);
                    break;
                default:
                    statusImg.setVisibility(View.GONE);
                    break;
            }
        } else {
            statusImg.setVisibility(View.GONE);
        }
    }

    public static String getShowAreaListText(List<AreaEntity> list) {
        // Concatenates every area's getXzqhmc() with no separator, so names "A", "B", "C" give
        // "ABC"; list must not be null and a null name is appended as "null".
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getXzqhmc());
        }
        return sb.toString();
    }

    public static String getShowAreaListLastText(List<AreaEntity> list) {
        // Returns only the last area's name; an empty list gives "" and a null list throws.
        if (list.size() == 0) {
            return "";
        }
       return list.get(list.size() - 1).getXzqhmc();
    }

    public static ArrayList<CodeNameEntity> getOneNoList() {
        // Here "0" means reported and "1" not reported, the reverse of the 0 = no, 1 = yes lists;
        // getIsBsGAjgText decodes the same mapping.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("0");
        bean1.setName("已报送");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("1");
        bean2.setName("未报送");
        list.add(bean2);
        return list;
    }

    public static String getIsTongZHuText(String isTz) {
        // Decodes "0" as yes and "1" as no, matching getYesNoList and opposite to getIsYesNoText.
        if (TextUtils.isEmpty(isTz)) {
            return "";
        }
        String tzList = "";
        switch (isTz) {
            case "0":
                tzList = "是";
                break;
            case "1":
                tzList = "否";
                break;
        }
        return tzList;
    }

    public static String getIsBsGAjgText(String isTz) {
        // Inverse of getOneNoList: "0" reported, "1" not reported, others "".
        if (TextUtils.isEmpty(isTz)) {
            return "";
        }
        String tzList = "";
        switch (isTz) {
            case "0":
                tzList = "已报送";
                break;
            case "1":
                tzList = "未报送";
                break;
        }
        return tzList;
    }

    public static ArrayList<CodeNameEntity> getZeroNoList() {
        // Code "0" no and "1" yes; getIsYesNoText decodes it.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("否");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("是");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsXuYaoList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("不需要");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("需要");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsQiYongList() {
        // Code "0" disabled and "1" enabled; getIsQiYongText decodes it.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("不启用");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("启用");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getYwTsCzListText() {
        // Codes "1" keep and "2" end.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("1");
        bean.setName("保持");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("2");
        bean1.setName("结束");
        list.add(bean1);
        return list;
    }

    public static String getGuanAiTypeText(String gazx) {
        // Maps care codes "1" to "6" to their labels through an if-chain; null, empty or unknown
        // codes leave the initial "".
        String gatype = "";
        if (TextUtils.isEmpty(gazx)) {
            gatype = "";
        } else if (gazx.equals("1")) {
            gatype = "就业帮扶(安置/帮扶)";
        } else if (gazx.equals("2")) {
            gatype = "医保社保救助";
        } else if (gazx.equals("3")) {
            gatype = "社会救助";
        } else if (gazx.equals("4")) {
            gatype = "医疗救治";
        } else if (gazx.equals("5")) {
            gatype = "法律援助";
        } else if (gazx.equals("6")) {
            gatype = "家庭关爱";
        }
        return gatype;
    }

    public static String getIsYesNoText(String JKInfo) {
        // Decodes "0" no and "1" yes, the mapping of getZeroNoList and getYYCLList; other codes
        // give "".
        if (TextUtils.isEmpty(JKInfo)) {
            return "";
        }
        String infoList = "";
        switch (JKInfo) {
            case "0":
                infoList = "否";
                break;
            case "1":
                infoList = "是";
                break;
        }
        return infoList;
    }

    public static String getIsQiYongText(String JKInfo) {
        // Inverse of getIsQiYongList; other codes give "".
        if (TextUtils.isEmpty(JKInfo)) {
            return "";
        }
        String infoList = "";
        switch (JKInfo) {
            case "0":
                infoList = "不启用";
                break;
            case "1":
                infoList = "启用";
                break;
        }
        return infoList;
    }

    public static ArrayList<CodeNameEntity> getYiDiMdTypeList() {
        // Code "0" is the list of outside people controlled locally, "1" the list of local people
        // controlled elsewhere.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("异地人员本地管控名单");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("本地人员异地管控名单");
        list.add(bean1);
        return list;
    }

    public static String getYiDiToast(String type) {
        // There is no empty check: type must not be null, because a switch on a null String throws
        // NullPointerException. Codes "0", "1" and "2" give saved, confirmed and submitted
        // messages; any other code, including "", gives "".
        String toast;
        switch (type) {
            case "0":
                toast = "保存成功";
                break;
            case "1":
                toast = "确认成功";
                break;
            case "2":
                toast = "提交成功";
                break;
            default:
                toast = "";
                break;
        }
        return toast;
    }

    public static String getYyZtListText(String ztList) {
        // Decodes "0" normal, "1" expiring soon and "2" expired, the same codes setYyZtUI1 colours
        // green, orange and red.
        if (TextUtils.isEmpty(ztList)) {
            return "";
        }
        String infoList = "";
        switch (ztList) {
            case "0":
                infoList = "正常";
                break;
            case "1":
                infoList = "即将到期";
                break;
            case "2":
                infoList = "已过期";
                break;
        }
        return infoList;
    }

    public static ArrayList<CodeNameEntity> getYyZtList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("正常");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("即将到期");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("已过期");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getCsztList() {
        // Codes "2" to "5"; there is no "0" or "1" entry.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("2");
        bean.setName("正常出所衔接");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("3");
        bean1.setName("强戒延长执行期限");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("4");
        bean2.setName("出所转服刑");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("5");
        bean3.setName("出所转看守羁押");
        list.add(bean3);
        return list;
    }

    public static ArrayList<CodeNameEntity> getYesNoList() {
        // Code "0" is yes and "1" is no here, opposite to getZeroNoList; getIsTongZHuText decodes
        // this mapping.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("0");
        bean1.setName("是");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("1");
        bean2.setName("否");
        list.add(bean2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getCzztList() {
        // The first entry has an empty code labelled "全部" (all), ahead of the real statuses "1" to
        // "3".
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean0 = new CodeNameEntity();
        bean0.setCode("");
        bean0.setName("全部");
        list.add(bean0);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("已查证且找到");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("已查证未找到");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("3");
        bean3.setName("未查证");
        list.add(bean3);
        return list;
    }

    public static ArrayList<CodeNameEntity> getQiYeZtList() {
        // Same leading empty-code "全部" entry, followed by statuses "1" to "5".
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean0 = new CodeNameEntity();
        bean0.setCode("");
        bean0.setName("全部");
        list.add(bean0);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("待上传");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("评审中");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("3");
        bean3.setName("已评审");
        list.add(bean3);

        CodeNameEntity bean4 = new CodeNameEntity();
        bean4.setCode("4");
        bean4.setName("已逾期");
        list.add(bean4);

        CodeNameEntity bean5 = new CodeNameEntity();
        bean5.setCode("5");
        bean5.setName("待重传");
        list.add(bean5);
        return list;
    }

    public static ArrayList<CodeNameEntity> getXclxList() {
        // Codes "0" movement confirmation and "1" information supplement.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean = new CodeNameEntity();
        bean.setCode("0");
        bean.setName("人员动向确认");
        list.add(bean);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("人员信息补充");
        list.add(bean1);
        return list;
    }

    public static ArrayList<CodeNameEntity> getUrineFsList() {
        // Test methods with codes "0" to "4": urine, hair, blood, saliva and iris; getUrineFsText
        // decodes them.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean0 = new CodeNameEntity();
        bean0.setCode("0");
        bean0.setName("尿液检测");
        list.add(bean0);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("毛发检测");
        list.add(bean1);

        CodeNameEntity bean2 = new CodeNameEntity();
        bean2.setCode("2");
        bean2.setName("血液检测");
        list.add(bean2);

        CodeNameEntity bean3 = new CodeNameEntity();
        bean3.setCode("3");
        bean3.setName("唾液检测");
        list.add(bean3);

        CodeNameEntity bean4 = new CodeNameEntity();
        bean4.setCode("4");
        bean4.setName("虹膜检测");
        list.add(bean4);
        return list;
    }

    public static String getUrineFsText(String fs) {
        // Inverse of getUrineFsList through an if-chain; empty or unknown codes give "".
        if (TextUtils.isEmpty(fs)) {
            return "";
        }
        String fsText = "";
        if (fs.equals("0")) {
            fsText = "尿液检测";
        } else if (fs.equals("1")) {
            fsText = "毛发检测";
        } else if (fs.equals("2")) {
            fsText = "血液检测";
        } else if (fs.equals("3")) {
            fsText = "唾液检测";
        } else if (fs.equals("4")) {
            fsText = "虹膜检测";
        }
        return fsText;
    }

    public static String getJcJgText(String ztList) {
        // Decodes "0" negative and "1" positive, matching getJcJgList.
        if (TextUtils.isEmpty(ztList)) {
            return "";
        }
        String infoList = "";
        switch (ztList) {
            case "0":
                infoList = "阴性";
                break;
            case "1":
                infoList = "阳性";
                break;
        }
        return infoList;
    }

    public static ArrayList<CodeNameEntity> getJcJgList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        CodeNameEntity bean0 = new CodeNameEntity();
        bean0.setCode("0");
        bean0.setName("阴性");
        list.add(bean0);

        CodeNameEntity bean1 = new CodeNameEntity();
        bean1.setCode("1");
        bean1.setName("阳性");
        list.add(bean1);
        return list;
    }

    public static String getSexText(String talk) {
        // Decodes "1" male and "2" female, the codes getSexCodeById produces; anything else gives
        // "".
        if (TextUtils.isEmpty(talk)) {
            return "";
        }
        String isTalk = "";
        if (talk.equals("1")) {
            isTalk = "男";
        } else if (talk.equals("2")) {
            isTalk = "女";
        }
        return isTalk;
    }

    public static void getPeoAddStatusText(TextView tvTip) {
        // Html.fromHtml turns the font tags into colour spans, so the size limit shows in red and
        // the trailing example prompt in blue; only the text is set here, with no click handling,
        // and a null view is skipped.
        if (tvTip != null) {
            tvTip.setText(Html.fromHtml("上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式，可上传加盖工作站或相关单位公章的证明文件，文件照片或扫描件均可。<font color='#0053E2'>查看示例</font>"));
        }
    }

    public static void getPhotoText(TextView phtotoText) {
        // Same image limits as the other hints, prefixed with the item number "2.".
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml("2.上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式"));
        }
    }

    public static void getPhotoText3(TextView tvTip) {
        if (tvTip != null) {
            tvTip.setText(Html.fromHtml("图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式"));
        }
    }

    public static void getPhotoText4(TextView tvTip) {
        // Plain text telling the user to upload files from the PC side; it contains no tags, so
        // fromHtml yields the same characters.
        if (tvTip != null) {
            tvTip.setText(Html.fromHtml("如果需要上传文件，请前往PC端"));
        }
    }

    public static void getPhotoVideoText(TextView phtotoText, TextView videoText) {
       // Delegates to the four-view getPhotoVideoText2 with the second view in the video slot, so
       // it gets the video hint rather than the general file hint that the two-view
       // getPhotoVideoText2 would set.
       getPhotoVideoText2(phtotoText, videoText, null, null);
    }

    public static void getPhotoVideoText(TextView phtotoText, TextView videoText, String text, String text2) {
        // text and text2 are appended to the HTML before parsing, so they may carry their own
        // tags; either view may be null and is then skipped, though both strings are still built.
        String phtotoTipText = "上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式";
        phtotoTipText = phtotoTipText + text;
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml(phtotoTipText));
        }

        String videoTipText = "上传或拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>以内，支持mp4、avi、mov格式";
        videoTipText = videoTipText + text2;
        if (videoText != null) {
            videoText.setText(Html.fromHtml(videoTipText));
        }
    }

    public static void getPhotoVideoText2(TextView phtotoText, TextView fileText) {
        // Image hint plus the general file hint with its size limit and format list; either view
        // may be null.
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml("上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式"));
        }
        if (fileText != null) {
            fileText.setText(Html.fromHtml("文件大小请保持在<font color='#ff0000'>20MB</font>以内，支持mp3、rar、z7、zip、doc、pdf、xls、jpg、png、webp、mp4、avi、mov、txt、pptx格式"));
        }
    }

    public static void getPhotoVideoText2(TextView phtotoText, TextView videoText, TextView fileText) {
        // Same as the four-view version with no camera-movement hint.
        getPhotoVideoText2(phtotoText, videoText, fileText, null);
    }

    public static void getPhotoVideoText2(TextView phtotoText, TextView videoText, TextView fileText, TextView moveText) {
        // Sets each hint only on a non-null view, so a screen can pass null for any hint it does
        // not show.
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml("上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式"));
        }
        if (videoText != null) {
            videoText.setText(Html.fromHtml("上传或拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>以内，支持mp4、avi、mov格式"));
        }
        if (fileText != null) {
            fileText.setText(Html.fromHtml("文件大小请保持在<font color='#ff0000'>20MB</font>以内，支持mp3、rar、z7、zip、doc、pdf、xls、jpg、png、webp、mp4、avi、mov、txt、pptx格式"));
        }
        if (moveText != null) {
            moveText.setText(Html.fromHtml("上传或拍摄的视频请缓慢移动摄像头，确保视频清晰，支持mp4、avi、mov格式"));
        }
    }

    public static void getTalkText(TextView phtotoText, TextView videoText, String text2) {
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml("上传或拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式,<font color='#0053E2'>查看示例</font>"));
        }

        String videoTipText = "上传或拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>以内，支持mp4、avi、mov格式";
        // Html.fromHtml(text2) returns a Spanned, and concatenating it to a String keeps only its
        // characters, so any styling in text2 is lost before the whole string is parsed again.
        videoTipText = videoTipText + Html.fromHtml(text2);
        if (videoText != null) {
            videoText.setText(Html.fromHtml(videoTipText));
        }
    }

    public static void getXysText(TextView phtotoText) {
        // Hint stating at most four images per upload and the 10MB limit.
        String phtotoTipText = "单次至多上传4张，上传或拍摄的图片文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式";
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml(phtotoTipText));
        }
    }

    public static void getTsSlVideoText(TextView videoText) {
        // Plain instruction to film opening, acid adjustment and closing of the bottle in one
        // continuous take.
        String videoTipText = "从开瓶、调酸、关瓶全程不间断拍摄";
        if (videoText != null) {
            videoText.setText(Html.fromHtml(videoTipText));
        }
    }

    public static void getUrineText(TextView phtotoText, TextView videoText, String text2) {
        // The image hint is built in three steps: the limits, a requirement that person details,
        // test method and result be visible, then a blue example prompt.
        String phtotoTipText = "拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式";
        phtotoTipText = phtotoTipText + ",上传的图片内需清晰展示人员基础信息、检测方式、检测结果等关键信息";
        phtotoTipText = phtotoTipText + ",<font color='#0053E2'>查看示例</font>";
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml(phtotoTipText));
        }

        String videoTipText = "拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>以内，支持mp4、avi、mov格式";
        // As in getTalkText, text2 is flattened to plain characters by the String concatenation
        // before the final parse.
        videoTipText = videoTipText + Html.fromHtml(text2);
        if (videoText != null) {
            videoText.setText(Html.fromHtml(videoTipText));
        }
    }

    public static void getSignText(TextView phtotoText, TextView videoText, String text, String text2) {
        // Same structure as the four-argument getPhotoVideoText with wording for shooting only;
        // text and text2 are appended as raw HTML.
        String phtotoTipText = "拍摄的图片尺寸请确保800*800px以上，文件大小在<font color='#ff0000'>10MB</font>以内，支持png、jpeg格式";
        phtotoTipText = phtotoTipText + text;
        if (phtotoText != null) {
            phtotoText.setText(Html.fromHtml(phtotoTipText));
        }

        String videoTipText = "拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>以内，支持mp4、avi、mov格式";
        videoTipText = videoTipText + text2;
        if (videoText != null) {
            videoText.setText(Html.fromHtml(videoTipText));
        }
    }

    public static String getWanNum(String text) {
        // Drops the last four characters, truncating an integer string to units of ten thousand
        // without rounding: "123456" gives "12", "1234" gives "" and "123" stays "123". text must
        // not be null.
        if (text.length() >= 4) {
           return text.substring(0, text.length() - 4);
        } else {
            return text;
        }
    }

    public static String getRwSpztText(String spFlag) {
        // Decodes "0" approved, "1" rejected and "2" under review; other codes give "".
        if (TextUtils.isEmpty(spFlag)) {
            return "";
        }
        String infoList = "";
        switch (spFlag) {
            case "0":
                infoList = "通过";
                break;
            case "1":
                infoList = "被驳回";
                break;
            case "2":
                infoList = "审批中";
                break;
        }
        return infoList;
    }

    public static ArrayList<String> getKgGList() {
        // Weight units g and Kg; getMlList puts volume units ahead of them and getLMLList lists
        // volume only, with L first.
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("g");
        dataList.add("Kg");
        return dataList;
    }

    public static ArrayList<String> getMlList() {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("mL");
        dataList.add("L");
        dataList.add("g");
        dataList.add("Kg");
        return dataList;
    }

    public static ArrayList<String> getLMLList() {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("L");
        dataList.add("mL");
        return dataList;
    }

    private static boolean isChineseChar(char c) {
        // Same character set as the regex in isChineseName, so the filter and the validator accept
        // exactly the same characters.
        return c >= '\u4E00' && c <= '\u9FA5' || c == '·';
    }

    /**
     * Builds an InputFilter that strips every character outside isChineseChar from inserted text.
     * Under the InputFilter contract, null keeps the insertion unchanged and a returned
     * CharSequence replaces source[start, end); typing "中1文" is replaced by "中文" and the listener
     * fires once for that edit. The replacement is a plain String, so spans on the source are not
     * kept.
     */
    public static InputFilter getChineseNameInputFilter(final OnInputFilterListener listener) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                boolean hasInvalidChar = false;
                // Only source[start, end) is new text; dest and its range are never examined, so
                // content already in the field is not rechecked.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // 只允许中文汉字和间隔符
                    if (isChineseChar(c)) { //汉字或间隔符
                        builder.append(c);
                    } else {
                        hasInvalidChar = true;
                    }
                }
                // 如果输入内容包含非汉字字符，给出提示
                if (hasInvalidChar && listener != null) {
                    listener.onFiltered();
                }
                // 如果输入内容全为非汉字字符，返回空字符串来过滤输入内容
                if (builder.length() == 0 && hasInvalidChar) {
                    return "";
                }
                // 返回过滤后的内容，去除非汉字字符的部分
                if (hasInvalidChar) {
                    return builder.toString();
                }
                // 否则返回null，保持原始输入内容
                return null;
            }
        };
    }

    /**
     * Callback for getChineseNameInputFilter: onFiltered runs inside filter, once per edit that
     * contained at least one rejected character, before the filtered text is returned.
     */
    public interface OnInputFilterListener {
        // 非中文汉字数据输入的回调
        void onFiltered();
    }

    public static void setTextHintNum(String unReadCount, TextView unReadCountText) {
        // Hides the badge for null, empty or exactly "0". Text longer than two characters shows
        // "99+", and the compareTo test is lexicographic, so among shorter strings only those
        // sorting after "99" are capped: "150" gives "99+", "42" shows "42".
        if (TextUtils.isEmpty(unReadCount) || (!TextUtils.isEmpty(unReadCount) && unReadCount.equals("0"))) {
            unReadCountText.setVisibility(View.GONE);
        } else {
            if (unReadCount.length() > 2 || unReadCount.compareTo("99") > 0) {
                unReadCountText.setText("99+");
            } else {
                unReadCountText.setText(unReadCount);
            }
            unReadCountText.setVisibility(View.VISIBLE);
        }
    }
    public static void setTextHintNum1(String unReadCount, TextView unReadCountText) {
        // Unlike setTextHintNum, empty shows "0" and leaves visibility as it was, and "0" itself
        // is shown rather than hidden; the "99+" cap is the same.
        if (TextUtils.isEmpty(unReadCount)) {
            unReadCountText.setText("0");
        } else {
            if (unReadCount.length() > 2 || unReadCount.compareTo("99") > 0) {
                unReadCountText.setText("99+");
            } else {
                unReadCountText.setText(unReadCount);
            }
            unReadCountText.setVisibility(View.VISIBLE);
        }
    }

    public static ArrayList<String> getYanQiPinLvList() {
        // Frequencies "1" to "12" as strings, in ascending order.
        ArrayList<String> dataList = new ArrayList<>();
        for (int k = 1; k <= 12; k++) {
            dataList.add("" + k);
        }
        return dataList;
    }

    public static void showPeoFxLvlTag(String fxLev, ImageView fxFgImg) {
        // fxLev must not be null, since equals is called on it. Levels "1" to "4" set their icon
        // and show the view; any other value hides it.
        if (fxLev.equals("1")) { //低
            fxFgImg.setImageResource(R.mipmap.ic_di);
            fxFgImg.setVisibility(View.VISIBLE);
        } else if (fxLev.equals("2")) { //中
            fxFgImg.setImageResource(R.mipmap.ic_zhong);
            fxFgImg.setVisibility(View.VISIBLE);
        } else if (fxLev.equals("3")) { //高
            fxFgImg.setImageResource(R.mipmap.ic_gao);
            fxFgImg.setVisibility(View.VISIBLE);
        } else if (fxLev.equals("4")) { //特高
            fxFgImg.setImageResource(R.mipmap.ic_te_gao);
            fxFgImg.setVisibility(View.VISIBLE);
        } else {
            fxFgImg.setVisibility(View.GONE);
        }
    }

    public static void showPeoTYpe(List<CodeNameEntity> regCodeList, TextView typeText1, TextView typeText2) {
        // Shows the names of the first two entries as tags. A null or empty list returns without
        // touching either view, so a reused row keeps whatever tags it showed before.
        if (regCodeList != null && regCodeList.size() > 0) {
            if (regCodeList.get(0) != null && !TextUtils.isEmpty(regCodeList.get(0).getName())) {
                typeText1.setVisibility(View.VISIBLE);
                typeText1.setText(regCodeList.get(0).getName());
                // The name "死亡" (deceased) gets the gray background with dark text; every other
                // name gets the blue style.
                if (regCodeList.get(0).getName().equals("死亡")) {
                    typeText1.setBackgroundResource(R.drawable.bg_gray_five);
                    typeText1.setTextColor(Color.parseColor("#262626"));
                } else {
                    typeText1.setBackgroundResource(R.drawable.bg_blue_low_five);
                    typeText1.setTextColor(Color.parseColor("#0053E2"));
                }
            } else {
                typeText1.setVisibility(View.GONE);
            }
            // The second tag also requires a non-null first entry, so a null first entry hides the
            // second tag even when a second entry exists.
            if (regCodeList.get(0) != null && regCodeList.size() > 1 && regCodeList.get(1) != null &&
                    !TextUtils.isEmpty(regCodeList.get(1).getName())) {
                typeText2.setText(regCodeList.get(1).getName());
                typeText2.setVisibility(View.VISIBLE);
                if (regCodeList.get(1).getName().equals("死亡")) {
                    typeText2.setBackgroundResource(R.drawable.bg_gray_five);
                    typeText2.setTextColor(Color.parseColor("#262626"));
                } else {
                    typeText2.setBackgroundResource(R.drawable.bg_blue_low_five);
                    typeText2.setTextColor(Color.parseColor("#0053E2"));
                }
            } else {
                typeText2.setVisibility(View.GONE);
            }
        }
    }
    public static void showPeoTYpe1(List<CodeNameEntity> regCodeList, TextView typeText1, TextView typeText2) {
        // Same tag rules as showPeoTYpe, but both cases use the same transparent background and
        // only the text colour differs: red for "死亡", white otherwise.
        if (regCodeList != null && regCodeList.size() > 0) {
            if (regCodeList.get(0) != null && !TextUtils.isEmpty(regCodeList.get(0).getName())) {
                typeText1.setVisibility(View.VISIBLE);
                typeText1.setText(regCodeList.get(0).getName());
                if (regCodeList.get(0).getName().equals("死亡")) {
                    typeText1.setBackgroundResource(R.drawable.bg_tran_write);
                    typeText1.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    typeText1.setBackgroundResource(R.drawable.bg_tran_write);
                    typeText1.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                typeText1.setVisibility(View.GONE);
            }
            if (regCodeList.get(0) != null && regCodeList.size() > 1 && regCodeList.get(1) != null &&
                    !TextUtils.isEmpty(regCodeList.get(1).getName())) {
                typeText2.setText(regCodeList.get(1).getName());
                typeText2.setVisibility(View.VISIBLE);
                if (regCodeList.get(1).getName().equals("死亡")) {
                    typeText2.setBackgroundResource(R.drawable.bg_tran_write);
                    typeText2.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    typeText2.setBackgroundResource(R.drawable.bg_tran_write);
                    typeText2.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                typeText2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins each entity's getSyrXm() with ','; null names appear as "null", and a null or empty
     * list gives "".
     */
    public static String getPlaceUserNameList(List<PlaceUserEntity> list) {
        StringBuilder data = new StringBuilder();;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //对list中的所有元素进行操作
                if (i < (list.size() - 1)) {
                    data.append(list.get(i).getSyrXm() + ",");
                } else {
                    data.append(list.get(i).getSyrXm());
                }
            }
        }
        return data.toString();
    }

    public static void setYyZtUI(String status, String esHz, TextView tvZt) {
        // The text is always esHz. Status "0", "1" and "2" set green, orange and red text with
        // matching backgrounds; any other non-empty status only sets dark text and leaves the
        // previous background, and an empty status changes no styling.
        tvZt.setText(esHz);
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals("0", status)) { //正常
                tvZt.setTextColor(Color.parseColor("#08CC7A"));
                tvZt.setBackgroundResource(R.drawable.bg_green_low);
            } else if (TextUtils.equals("1", status)) { //即将到期
                tvZt.setTextColor(Color.parseColor("#FF8B30"));
                tvZt.setBackgroundResource(R.drawable.bg_ora_low);
            } else if (TextUtils.equals("2", status)) { //已过期
                tvZt.setTextColor(Color.parseColor("#F5554E"));
                tvZt.setBackgroundResource(R.drawable.bg_red_low);
            } else {
                tvZt.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public static void setYyZtUI1(String status, TextView tvZt) {
        // Like setYyZtUI, but the label comes from the status itself; an unknown status sets dark
        // text and leaves text and background unchanged, and an empty status changes nothing.
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals("0", status)) { //正常
                tvZt.setText("正常");
                tvZt.setTextColor(Color.parseColor("#08CC7A"));
                tvZt.setBackgroundResource(R.drawable.bg_green_low);
            } else if (TextUtils.equals("1", status)) { //即将到期
                tvZt.setText("即将到期");
                tvZt.setTextColor(Color.parseColor("#FF8B30"));
                tvZt.setBackgroundResource(R.drawable.bg_ora_low);
            } else if (TextUtils.equals("2", status)) { //已过期
                tvZt.setText("已过期");
                tvZt.setTextColor(Color.parseColor("#F5554E"));
                tvZt.setBackgroundResource(R.drawable.bg_red_low);
            } else {
                tvZt.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public static String getXJLXName(String lx, String defaName) {
        // Empty lx gives "" even when defaName is set. Only when the user's area code starts with
        // "1402" are codes "2", "5" and "9" renamed to community, "3" to school and "6" to
        // network; other codes, other areas and a null user record keep defaName.
        if (TextUtils.isEmpty(lx)) {
            return "";
        }
        String infoList = defaName;
        if (UserInfoUtils.getUserInfo() != null) {
            String dtQyDm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(dtQyDm) && dtQyDm.startsWith("1402")) {
                switch (lx) {
                    case "2":
                    case "9":
                    case "5":
                        infoList = "进社区";
                        break;
                    case "3":
                        infoList = "进学校";
                        break;
                    case "6":
                        infoList = "进网络";
                        break;
                    default:
                        break;
                }
            }
        }
        return infoList;
    }

    /**
     * 根据用户区划返回巡检类型字典key
     */
    public static String qfXJLxFromQgOrDt() {
        // Picks the dictionary key by the same "1402" prefix as getXJLXName, so the key and the
        // renamed labels switch together; a null user record gets the common key.
        String qfLxCommonKey = "lg_jdxj_xjhd_lx";
        String qfLxDtKey = "lg_jdxj_xjhd_lx_dt";
        if (UserInfoUtils.getUserInfo() != null) {
            String dtQyDm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(dtQyDm) && dtQyDm.startsWith("1402")) {
                return qfLxDtKey;
            }
        }
        return qfLxCommonKey;
    }

    /**
     * The absolute difference makes argument order irrelevant and the test is inclusive, so values
     * exactly 14,400,000 ms apart return true; the constant fits in int before it is widened for
     * the long comparison.
     */
    public static boolean isWithin4Hours(long time1, long time2) {
        // 计算两个时间戳的时间差，时间单位为毫秒
        long diff = Math.abs(time1 - time2);
        // 如果时间差小于等于4小时对应的毫秒数，判定为在4小时内
        return diff <= 4 * 60 * 60 * 1000; // 4 * 60 * 60 * 1000 = 4小时对应的毫秒数
    }

    //读取家属数据
    public static List<JsyListEntity> getJSYDataList() {
        // With no cached text a new empty ArrayList is returned. Otherwise the Gson result is
        // returned, which is null when the cached text is the JSON literal null; saveJSYList
        // checks for that.
        List<JsyListEntity> jsyList = new ArrayList<>();
        String cacheData = XShareCacheUtils.getInstance().getString("JSY_LIST");
        if (!TextUtils.isEmpty(cacheData)) {
            Gson gson = new Gson();

            // 使用 TypeToken 保留泛型信息
            Type listType = new TypeToken<List<JsyListEntity>>() {}.getType();
            jsyList = gson.fromJson(cacheData, listType);
            return jsyList;

        }
        return jsyList;
    }

    //保存家属数据
    public static void saveJSYList(JsyListEntity jsy) {
        //读取本地缓存的家属，新数据插入到最前面
        List<JsyListEntity> jsyList = getJSYDataList();
        // New entries go to index 0 so the list stays newest first; there is no duplicate check or
        // size limit. A null or empty list read back is replaced by a new one holding only jsy,
        // and the whole list is then reserialized and written under "JSY_LIST", replacing the
        // previous value.
        if (jsyList != null && jsyList.size() > 0) {
            jsyList.add(0, jsy);
        } else {
            jsyList = new ArrayList<>();
            jsyList.add(jsy);
        }
        Gson gson = new Gson();
        String caheHjData = gson.toJson(jsyList);
        XShareCacheUtils.getInstance().put("JSY_LIST", caheHjData);
    }

    /**
     * 通过身份证计算性别
     */
    public static String getSexTextById(String idCard) {
       // Chains getSexCodeById and getSexText, so an ID whose gender digit cannot be read gives
       // "".
       return getSexText(getSexCodeById(idCard));
    }

    /**
     * 通过身份证计算性别
     * @return 1男 2女
     */
    public static String getSexCodeById(String idCard) {
        // Trims the ID, then reads the gender digit: index 16 for an 18-character ID, the last
        // character (index 14) for a 15-character one. charAt - 48 turns the ASCII digit into its
        // value; odd gives "1" (male) and even "2" (female), so a '3' there gives "1". Any other
        // length or a non-digit there gives "".
        if (TextUtils.isEmpty(idCard)) {
           return "";
        }
        idCard = idCard.trim();
        try {
            String sex = "";
            // 18位身份证号码
            if (idCard.length() == 18) {
                char charAt = idCard.charAt(16);
                if (charAt >= '0' && charAt <= '9') {
                    int intAt = charAt - 48;
                    sex = intAt % 2 != 0 ? "1"/*男*/ : "2"/*女*/;
                }
            } else if (idCard.length() == 15) { // 15位身份证号码
                char charAt = idCard.charAt(14);
                if (charAt >= '0' && charAt <= '9') {
                    int intAt = charAt - 48;
                    sex = intAt % 2 != 0 ? "1"/*男*/ : "2"/*女*/;
                }
            }
            return sex;
        } catch (Exception e) {
        }
        return "";
    }

    public static String getSbxxCj() {
        // Builds "<account cached under ZHANG_HA0>//--<trimmed Build.BRAND>--<app versionName>",
        // using "unknown" when no package info is returned.
        String qyName = XShareCacheUtils.getInstance().getString("ZHANG_HA0");
        String deviceInfo = "unknown";
        PackageInfo packageInfo = XAppUtil.getPackageInfo(XBaseApp.instance());
        if (packageInfo != null) {
            deviceInfo = packageInfo.versionName;
        }
        return qyName+"//--"+Build.BRAND.trim()+"--"+deviceInfo;
    }

    public static String showPwdHint() {
        // Human-readable form of the isPassWord rule: 8 to 16 characters with at least one
        // uppercase letter, lowercase letter, digit and listed special character; the two must
        // change together.
        String pwdInfo = "密码为8-16位,包含至少一位：大写字母、小写字母、0~9的数字、特殊字符(!@#$%^&*_-)";
        return pwdInfo;
    }

    public static String getFileProviderName(Context context) {
        // Authority string made from the application package name plus a fixed suffix, so it
        // differs for each application ID.
        String packageName = context.getApplicationContext().getPackageName();
        return packageName + ".jd831sssFileProvider";
    }

    /**
     * 验证视频文件格式
     * @param fileName 文件名或路径
     * @return 如果是支持的视频格式返回true，否则返回false
     */
    public static boolean isVideoFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        // The name is lowercased first so "CLIP.MP4" matches, and the extension is taken from the
        // last '.', dot included, to match the VIDEO_EXTENSIONS entries. "a.mp4.txt" gives ".txt"
        // and false; "dir.v/file" gives ".v/file", which matches nothing.
        String lowerCaseName = fileName.toLowerCase();
        int dotIndex = lowerCaseName.lastIndexOf('.');

        // No dot, or a dot as the last character as in "video.", leaves no extension to look up.
        if (dotIndex < 0 || dotIndex == lowerCaseName.length() - 1) {
            return false; // 没有扩展名或点在最后
        }

        String extension = lowerCaseName.substring(dotIndex);
        return VIDEO_EXTENSIONS.contains(extension);
    }

    /**
     * 格式化剩余天数文本
     * @param days 天数（可正可负）
     * @param isPast 是否为过去日期
     * @return 格式化后的文本
     */
    public static String formatDaysText(int days, boolean isPast) {
        // Zero days gives the due-today text. With isPast true the sign is dropped, so -3 gives
        // "3天"; otherwise days is printed as is, so a negative value with isPast false keeps its
        // minus sign.
        if (days == 0) {
            return "今天到期";
        }

        if (isPast) {
            return Math.abs(days) + "天";
        } else {
            return days + "天";
        }
    }

    /**
     * 计算从当前日期到给定日期需要的天数
     * @param targetDateStr 目标日期字符串 (格式: yyyy-MM-dd)
     * @return 如果目标日期在未来，返回正值；如果在过去，返回负值；如果是今天，返回0
     */
    public static int calculateDaysToEnd(String targetDateStr) {
        // A null or empty target gives 0, the same value as a due-today result.
        if (TextUtils.isEmpty(targetDateStr)) {
            return 0;
        }

        // 定义日期格式
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // 获取当前日期
        String currentDay = dateFormat.format(new Date());

        // Today is formatted as "yyyy-MM-dd" in the default time zone and passed as the end date;
        // calculateDaysBetween returns start minus end, so a target three days ahead gives 3 and
        // one two days ago gives -2.
        return calculateDaysBetween(targetDateStr, currentDay);
    }

    /**
     * Forces exactly two decimals by truncating or padding, never rounding: "5" gives "5.00",
     * "5.1" gives "5.10", "5.678" gives "5.67". result must not be null.
     */
    public static String dealRateStr(String result) {
        String yu = "00";
        if (result.indexOf(".") == -1) {
            return result + "." + yu;
        } else {
            int k = result.indexOf(".");
            // intPartWithDot is the text up to and including the first '.'; removing it leaves the
            // decimal digits, so for "5.678" it is "5." and decimals becomes "678".
            String intPartWithDot = result.substring(0, k + 1);
            String decimals = result.replace(intPartWithDot, "");
            if (decimals.length() < 2) {
                decimals = decimals + "0";
            }
            return result.substring(0, k) + "." + decimals.substring(0, 2);
        }
    }

    /**
     * 计算两个日期之间的天数
     * @param startDateStr 开始日期字符串 (格式: yyyy-MM-dd)
     * @param endDateStr 结束日期字符串 (格式: yyyy-MM-dd)
     * @return 天数差（可正可负）
     */
    public static int calculateDaysBetween(String startDateStr, String endDateStr) {
        // 空值检查
        if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)) {
            // Either date missing gives 0.
            return 0;
        }

        // Returns start minus end in whole days, so a start after the end is positive. Any parse
        // failure is caught and also gives 0, which cannot be told apart from the same day.
        try {
            // 定义日期格式
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            // 截取日期部分
            String startDay = jieQuTime(startDateStr);
            // jieQuTime strips everything after the first space, so full "yyyy-MM-dd HH:mm:ss"
            // values parse with the date-only pattern.
            String endDay = jieQuTime(endDateStr);

            // 将字符串转换为Date对象
            Date startDate = dateFormat.parse(startDay);
            Date endDate = dateFormat.parse(endDay);

            // 转换为Calendar对象并设置时间为00:00:00以忽略时间部分
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();

            startCal.setTime(startDate);
            endCal.setTime(endDate);

            // 清除时间部分
            startCal.set(Calendar.HOUR_OF_DAY, 0);
            startCal.set(Calendar.MINUTE, 0);
            startCal.set(Calendar.SECOND, 0);
            startCal.set(Calendar.MILLISECOND, 0);

            endCal.set(Calendar.HOUR_OF_DAY, 0);
            endCal.set(Calendar.MINUTE, 0);
            endCal.set(Calendar.SECOND, 0);
            endCal.set(Calendar.MILLISECOND, 0);

            // 计算天数差
            long diffInMillis = startCal.getTimeInMillis() - endCal.getTimeInMillis();
            // Integer division by 86,400,000 ms truncates toward zero, so two midnights three days
            // apart give exactly 3.
            long diffInDays = diffInMillis / (24 * 60 * 60 * 1000);

            return (int) diffInDays;
        } catch (Exception e) {
            // 处理解析异常
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取指定月份的天数
     * @param year 年份
     * @param month 月份
     * @return 天数
     */
    public static int calculateDaysInMonth(int year, int month) {
        // The month is compared as text against the 31-day and 30-day lists; any other month,
        // including 2, takes the February rule below.
        String[] day_31 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] day_30 = {"4", "6", "9", "11"};
        List<String> day31List = Arrays.asList(day_31);
        List<String> day30List = Arrays.asList(day_30);
        if (day31List.contains(String.valueOf(month))) {
            return 31;
        } else if (day30List.contains(String.valueOf(month))) {
            return 30;
        } else if (year <= 0) {
            // A non-positive year skips the leap test and gives 29.
            return 29;
        }
        // Gregorian rule: divisible by 4 and not by 100, or divisible by 400, gives 29, so a year
        // divisible by 100 but not by 400 gets 28.
        if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
            return 29;
        } else {
            return 28;
        }
    }

    /**
     * 计算给定时间戳与当前时间的相差天数
     *
     * @param timestamp 时间戳（毫秒）
     * @param textView 用于显示结果的TextView
     */
    public static void getDaysBetweenTimestamps(long timestamp, TextView textView) {
        // 获取当前时间的时间戳
        long currentTimestamp = System.currentTimeMillis();

        // A timestamp already before now is marked expired at once, before any day count.
        if (timestamp < currentTimestamp) {
            textView.setTextColor(Color.parseColor("#F5554E"));
            textView.setBackgroundResource(R.drawable.bg_red_low);
            textView.setText("已过期");
            return;
        }

        // 创建两个Date对象
        Date date1 = new Date(timestamp);
        Date date2 = new Date(currentTimestamp);

        // 创建Calendar对象
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // 设置时、分、秒、毫秒为0，只考虑日期部分
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        // 计算相差的天数
        long diffInMillis = Math.abs(calendar2.getTimeInMillis() - calendar1.getTimeInMillis());
        // diffInMillis is measured between local midnights, so a due time later today gives 0 and
        // any time tomorrow gives 1; the division truncates toward zero.
        int days = (int) (diffInMillis / (1000 * 60 * 60 * 24));


        // More than 30 days ahead is green "正常" (normal); 0 to 30 days is orange "即将到期" (expiring
        // soon), so a 30-day gap is still flagged while 31 days is not.
        if (days > 30) {
            textView.setTextColor(Color.parseColor("#08CC7A"));
            textView.setBackgroundResource(R.drawable.bg_green_low);
            textView.setText("正常");
        } else if (days <= 30 && days >= 0) {
            textView.setTextColor(Color.parseColor("#FF8B30"));
            textView.setBackgroundResource(R.drawable.bg_ora_low);
            textView.setText("即将到期");
        } else {
            textView.setTextColor(Color.parseColor("#F5554E"));
            textView.setBackgroundResource(R.drawable.bg_red_low);
            textView.setText("已过期");
        }
    }

    /**
     * Ceiling division with a page size of 20: adding pageSize - 1 before dividing rounds up, so 0
     * gives 0, 20 gives 1, 21 gives 2 and 45 gives 3.
     */
    public static int getAllPageCount(int totalCount) {
        //每页显示的条目数
        int pageSize = 20;
        //总页数
        int totalPage = (totalCount + pageSize - 1) / pageSize;
        return totalPage;
    }

    /**
     * 文件超20M，弹窗提示
     */
    public static String getBigFileTypeInfo(String fileName) {
        // Picks the warning wording by suffix, case-sensitively: only ".mp4" gets the video text,
        // ".png", ".jpg" and ".jpeg" get the image text, and everything else, including ".MP4" or
        // other formats isVideoFile accepts, gets the general file text. fileName must not be
        // null.
        String typeInfo = "当前文件大于20M可能会导致上传失败，是否继续上传";
        if (fileName.endsWith(".mp4")) {
            typeInfo = "当前视频大于20M可能会导致上传失败，是否继续上传";
        } else if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            typeInfo = "当前图片大于20M可能会导致上传失败，是否继续上传";
        }
        return typeInfo;
    }
}
