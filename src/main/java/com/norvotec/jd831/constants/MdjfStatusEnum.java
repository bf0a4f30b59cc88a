/*
 * Six mediation states, each with a display name, an upper-case code, an int value and a
 * description. Lookups by code, name or value fall back to OTHER when nothing matches. fromZyzt
 * and fromSfja read status strings and fall back to PENDING instead. None of the lookups throws,
 * so unknown input is folded into a default state, and toString yields the display name.
 */
package com.norvotec.jd831.constants;

import java.util.ArrayList;
import java.util.List;

public enum MdjfStatusEnum {
    MEDIATING("调解中", "MEDIATING", 1, "正在调解过程中"),
    MEDIATED("已调解", "MEDIATED", 2, "调解完成，已结案"),
    SUSPENDED("暂停", "SUSPENDED", 3, "调解暂停"),
    REJECTED("已驳回", "REJECTED", 4, "调解申请被驳回"),
    /**
     * PENDING is declared fifth although its value is 0, so values() and the getAll lists run in
     * the order 1, 2, 3, 4, 0, 9 rather than by value.
     */
    PENDING("待处理", "PENDING", 0, "等待处理"),
    OTHER("其他", "OTHER", 9, "其他状态");

    private final String name;
    private final String code;
    private final int value;
    private final String description;

    MdjfStatusEnum(String name, String code, int value, String description) {
        this.name = name;
        this.code = code;
        this.value = value;
        this.description = description;
    }

    // 根据code获取枚举
    public static MdjfStatusEnum fromCode(String code) {
        for (MdjfStatusEnum status : values()) {
            // The stored code is the receiver, so fromCode(null) returns OTHER instead of
            // throwing. The same holds for fromName(null).
            if (status.code.equals(code)) {
                return status;
            }
        }
        return OTHER;
    }

    // 根据name获取枚举
    public static MdjfStatusEnum fromName(String name) {
        for (MdjfStatusEnum status : values()) {
            if (status.name.equals(name)) {
                return status;
            }
        }
        return OTHER;
    }

    // 根据值获取枚举
    public static MdjfStatusEnum fromValue(int value) {
        for (MdjfStatusEnum status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return OTHER;
    }

    // 根据zyzt字符串获取枚举
    public static MdjfStatusEnum fromZyzt(String zyzt) {
        // trim is used only for the blank check, and the switch sees the raw string. So " 2"
        // matches no case and goes to the default, PENDING. "4" yields OTHER here, whereas
        // fromValue(4) yields REJECTED.
        if (zyzt == null || zyzt.trim().isEmpty()) {
            return PENDING;
        }
        switch (zyzt) {
            case "1": return MEDIATING;
            case "2": return MEDIATED;
            case "3": return SUSPENDED;
            case "4": return OTHER;
            default: return PENDING;
        }
    }

    // 根据sfja字符串获取枚举
    public static MdjfStatusEnum fromSfja(String sfja) {
        // Only these two exact strings are recognised. Null or any other text yields PENDING, and
        // the literal is the receiver, so null never throws.
        if ("是".equals(sfja)) {
            return MEDIATED;
        } else if ("否".equals(sfja)) {
            return MEDIATING;
        }
        return PENDING;
    }

    // 获取所有编码
    public static List<String> getAllCodes() {
        List<String> codes = new ArrayList<>();
        for (MdjfStatusEnum status : values()) {
            codes.add(status.getCode());
        }
        return codes;
    }

    // 获取所有名称
    public static List<String> getAllNames() {
        List<String> names = new ArrayList<>();
        for (MdjfStatusEnum status : values()) {
            names.add(status.getName());
        }
        return names;
    }

    // 获取所有值
    public static List<Integer> getAllValues() {
        List<Integer> values = new ArrayList<>();
        for (MdjfStatusEnum status : values()) {
            values.add(status.getValue());
        }
        return values;
    }

    // 检查状态
    public boolean isInProgress() {
        // Each check compares identity with a single constant, so SUSPENDED, REJECTED and OTHER
        // return false from all three checks.
        return this == MEDIATING;
    }

    public boolean isCompleted() {
        return this == MEDIATED;
    }

    public boolean isPending() {
        return this == PENDING;
    }

    // Getter方法
    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the display name, not the constant identifier, so string concatenation shows the
     * display name. name() still gives the identifier, such as "MEDIATING".
     */
    @Override
    public String toString() {
        return name;
    }
}
