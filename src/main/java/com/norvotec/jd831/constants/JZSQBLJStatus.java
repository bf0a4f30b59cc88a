/*
 * Six progress states, each pairing an int code from 0 to 5 with a description. fromCode maps a
 * code back to its state and throws on any other value. getAllCodes and getAllDescriptions each
 * build a new list in declaration order, so index i in one matches index i in the other.
 */
package com.norvotec.jd831.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 救助申请办理进展枚举类
 */
public enum JZSQBLJStatus {
    PENDING(0, "待关爱"),
    COMPLETED(1, "已完成关爱"),
    UNABLE_TO_CARE(2, "已驳回"),
    SUBMITTED_FOR_APPROVAL(3, "已提交资料供审批"),
    CARE_PLAN_ESTABLISHED(4, "已制定帮扶计划"),
    UNABLE_TO_PROCESS(5, "无法办理");

    private final int code;
    private final String description;

    // 构造方法
    JZSQBLJStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }


    /**
     * 根据状态码获取枚举实例
     */
    public static JZSQBLJStatus fromCode(int code) {
        // Linear scan over the six constants: fromCode(3) returns SUBMITTED_FOR_APPROVAL, and
        // fromCode(6) or fromCode(-1) falls through to IllegalArgumentException.
        for (JZSQBLJStatus status : JZSQBLJStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        throw new IllegalArgumentException("无效的状态码: " + code);
    }

    // 获取所有状态码
    public static List<Integer> getAllCodes() {
        List<Integer> codes = new ArrayList<>();
        for (JZSQBLJStatus status : JZSQBLJStatus.values()) {
            codes.add(status.getCode());
        }
        return codes;
    }

    // 获取所有描述
    public static List<String> getAllDescriptions() {
        List<String> descriptions = new ArrayList<>();
        for (JZSQBLJStatus status : JZSQBLJStatus.values()) {
            descriptions.add(status.getDescription());
        }
        return descriptions;
    }


    // Getters
    public int getCode() { return code; }
    public String getDescription() { return description; }
}
