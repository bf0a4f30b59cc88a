/*
 * Normalizes goods weight unit strings and formats weights for display. normalizeUnit is the
 * central rule: blank or numeric input and kilogram spellings become "KG", litre spellings become
 * "L", and anything else is only trimmed. The formatting and JSON methods run their unit through
 * it. The list lookups compare trimmed values without regard to case.
 */
package com.norvotec.jd831.ui.works.transport;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.List;

public final class GoodsWeightUnitUtils {

    /**
     * Fallback unit returned whenever no usable unit is given.
     */
    public static final String DEFAULT_GOODS_WEIGHT_UNIT = "KG";

    /**
     * Groups thousands and keeps at most three decimals, e.g. 1234.5 gives "1,234.5" and 0.12345
     * gives "0.123" where the default locale groups with commas.
     */
    private static final DecimalFormat WEIGHT_FORMAT = new DecimalFormat("#,##0.###");

    private GoodsWeightUnitUtils() {
    }

    /**
     * A null or empty list or an empty unit gives false, and null entries are skipped. A unit of
     * only spaces trims to "" and can match only blank entries.
     */
    public static boolean containsUnitIgnoreCase(List<String> units, String unit) {
        if (units == null || units.isEmpty() || TextUtils.isEmpty(unit)) {
            return false;
        }
        String t = unit.trim();
        for (String u : units) {
            if (u != null && u.trim().equalsIgnoreCase(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same matching as containsUnitIgnoreCase but returns the first matching position, or
     * -1.
     */
    public static int findUnitIndexIgnoreCase(List<String> units, String unit) {
        if (units == null || units.isEmpty() || TextUtils.isEmpty(unit)) {
            return -1;
        }
        String t = unit.trim();
        for (int i = 0; i < units.size(); i++) {
            String u = units.get(i);
            if (u != null && u.trim().equalsIgnoreCase(t)) {
                return i;
            }
        }
        return -1;
    }

    public static String formatPlainNumber(double value) {
        return WEIGHT_FORMAT.format(value);
    }

    public static String formatWeight(double value) {
        return formatWeight(value, DEFAULT_GOODS_WEIGHT_UNIT);
    }

    /**
     * The unit is normalized first, e.g. (2.5, "公斤") gives "2.5 KG" and a null unit gives "KG".
     */
    public static String formatWeight(double value, String unit) {
        return WEIGHT_FORMAT.format(value) + " " + normalizeUnit(unit);
    }

    public static String formatWeightOrPlaceholder(double value) {
        return formatWeightOrPlaceholder(value, DEFAULT_GOODS_WEIGHT_UNIT);
    }

    /**
     * Zero, negative values and NaN (NaN > 0 is false) all show "--" instead of a weight.
     */
    public static String formatWeightOrPlaceholder(double value, String unit) {
        return value > 0 ? formatWeight(value, unit) : "--";
    }

    public static int indexOfUnitIgnoreCase(List<String> units, String unit) {
        return findUnitIndexIgnoreCase(units, unit);
    }

    /**
     * A missing key or a JSON null under "dw" falls back to "KG". Any other value is read as a
     * string and normalized.
     */
    public static String getUnitFromJson(JsonObject jsonObject) {
        if (jsonObject == null || !jsonObject.has("dw") || jsonObject.get("dw").isJsonNull()) {
            return DEFAULT_GOODS_WEIGHT_UNIT;
        }
        return normalizeUnit(jsonObject.get("dw").getAsString());
    }

    private static boolean isNumericUnit(String unit) {
        // Accepts an optional sign, digits and an optional fraction, e.g. "12" or "-3.5", but not
        // "1." or ".5".
        return unit.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * Returns the list's own trimmed spelling rather than the argument, e.g. list ["Kg"] with "KG"
     * gives "Kg". Null means no match.
     */
    public static String matchUnitIgnoreCase(List<String> units, String unit) {
        if (units == null || units.isEmpty() || TextUtils.isEmpty(unit)) {
            return null;
        }
        String t = unit.trim();
        for (String u : units) {
            if (u != null && u.trim().equalsIgnoreCase(t)) {
                return u.trim();
            }
        }
        return null;
    }

    public static String normalizeUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return DEFAULT_GOODS_WEIGHT_UNIT;
        }
        String trimmed = unit.trim();
        if (isNumericUnit(trimmed)) {
            return DEFAULT_GOODS_WEIGHT_UNIT;
        }
        // The lowercase form serves only the ASCII checks. The Chinese spellings are compared on
        // the trimmed text.
        String lower = trimmed.toLowerCase();
        if ("kg".equals(lower) || "千克".equals(trimmed) || "公斤".equals(trimmed)) {
            return DEFAULT_GOODS_WEIGHT_UNIT;
        }
        if ("l".equals(lower) || "升".equals(trimmed) || "公升".equals(trimmed)) {
            return "L";
        }
        // Other units pass through trimmed with their case kept, e.g. " t " gives "t".
        return trimmed;
    }
}
