/*
 * Seven dispute categories, each with a Chinese display name, a short uppercase code and a
 * description, plus static helpers that turn codes, names or free text back into a category. Every
 * lookup falls back to OTHER_DISPUTE instead of returning null, so callers always get a usable
 * constant. smartMatch tests keyword groups in a fixed order, and the first group that matches
 * decides the result.
 */
package com.norvotec.jd831.constants;

import java.util.ArrayList;
import java.util.List;

public enum MdjfTypeEnum {
    LAND_DISPUTE("土地纠纷", "LAND", "土地使用权、边界争议等"),
    NEIGHBOR_DISPUTE("邻里纠纷", "NEIGHBOR", "邻居间的各种纠纷"),
    HOUSING_DISPUTE("房屋纠纷", "HOUSING", "房屋相关争议"),
    CONTRACT_DISPUTE("合同纠纷", "CONTRACT", "合同、协议相关争议"),
    DEBT_DISPUTE("债务纠纷", "DEBT", "借贷、债务相关争议"),
    FAMILY_DISPUTE("家庭纠纷", "FAMILY", "婚姻、家庭相关争议"),
    OTHER_DISPUTE("其他纠纷", "OTHER", "其他类型纠纷");

    private final String name;
    private final String code;
    private final String description;

    MdjfTypeEnum(String name, String code, String description) {
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    // 根据代码获取枚举
    public static MdjfTypeEnum fromCode(String code) {
        // Linear scan in declaration order. The comparison is called on the constant's own code,
        // so a null argument fails every equals and ends in the fallback rather than throwing.
        for (MdjfTypeEnum type : values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        // An unknown code cannot be told apart from a real OTHER code, since both yield
        // OTHER_DISPUTE.
        return OTHER_DISPUTE;
    }

    // 根据名称获取枚举
    public static MdjfTypeEnum fromName(String name) {
        // The match is exact on the Chinese display name: fromName("债务纠纷") returns DEBT_DISPUTE,
        // while "债务" alone falls through to OTHER_DISPUTE.
        for (MdjfTypeEnum type : values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return OTHER_DISPUTE;
    }

    // 获取所有代码列表
    public static List<String> getAllCodes() {
        // A new ArrayList is built on each call, in declaration order, so callers may change it
        // without affecting the enum.
        List<String> codes = new ArrayList<>();
        for (MdjfTypeEnum type : values()) {
            codes.add(type.getCode());
        }
        return codes;
    }

    // 获取所有名称列表
    public static List<String> getAllNames() {
        List<String> names = new ArrayList<>();
        for (MdjfTypeEnum type : values()) {
            names.add(type.getName());
        }
        return names;
    }

    // 智能匹配（根据文本内容自动匹配最合适的类型）
    public static MdjfTypeEnum smartMatch(String content) {
        // Null, empty or whitespace-only text is classified as OTHER_DISPUTE before any keyword
        // test runs.
        if (content == null || content.trim().isEmpty()) {
            return OTHER_DISPUTE;
        }

        // Groups are tried in the order land, neighbour, housing, contract, debt, family, and text
        // that matches several groups takes the earliest one. For example, "邻居占用土地" contains both
        // 邻居 and 土地 and yields LAND_DISPUTE, so reordering these blocks changes results.
        String lowerContent = content.toLowerCase();

        // 土地纠纷关键词
        if (lowerContent.contains("土地") || lowerContent.contains("地块") ||
                lowerContent.contains("边界") || lowerContent.contains("使用权")) {
            return LAND_DISPUTE;
        }

        // 邻里纠纷关键词
        if (lowerContent.contains("邻里") || lowerContent.contains("邻居") ||
                lowerContent.contains("噪音") || lowerContent.contains("停车")) {
            return NEIGHBOR_DISPUTE;
        }

        // 房屋纠纷关键词
        if (lowerContent.contains("房屋") || lowerContent.contains("住房") ||
                lowerContent.contains("漏水") || lowerContent.contains("装修")) {
            return HOUSING_DISPUTE;
        }

        // 合同纠纷关键词
        if (lowerContent.contains("合同") || lowerContent.contains("协议") ||
                lowerContent.contains("违约") || lowerContent.contains("履行")) {
            return CONTRACT_DISPUTE;
        }

        // 债务纠纷关键词
        if (lowerContent.contains("债务") || lowerContent.contains("借贷") ||
                lowerContent.contains("欠款") || lowerContent.contains("还款")) {
            return DEBT_DISPUTE;
        }

        // 家庭纠纷关键词
        if (lowerContent.contains("婚姻") || lowerContent.contains("家庭") ||
                lowerContent.contains("离婚") || lowerContent.contains("抚养")) {
            return FAMILY_DISPUTE;
        }

        return OTHER_DISPUTE;
    }

    /**
     * Returning the display name means string concatenation and list adapters show the Chinese
     * label, not the constant identifier, which name() still gives.
     */
    @Override
    public String toString() {
        return name;
    }
}
