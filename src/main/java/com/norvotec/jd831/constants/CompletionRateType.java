/*
 * Fixed table of seven completion-rate categories, each tying together a numeric code, a display
 * name, a drawable resource id and a relative URL path. Callers look up an entry by code or by
 * exact name, then read its icon and path. Both lookups scan values() linearly and throw
 * IllegalArgumentException when nothing matches.
 */
package com.norvotec.jd831.constants;

import com.norvotec.jd831.R;

/**
 * 完成率分类枚举类
 */
public enum CompletionRateType {
    DRUG_USER_CHECK_RATE(1, "社会面吸毒人员核查率", R.drawable.ic_hcl, "/personinfo/web/ryhc/list"),
    DRUG_USER_ASSESSMENT_RATE(2, "社会面吸毒人员评估率", R.drawable.ic_pgl, "/personinfo/xsy/shmxdry/gk/pglb"),
    DRUG_USER_TEST_RATE(3, "社会面吸毒人员检测率", R.drawable.ic_jcl, "/personinfo/web/ryjc/list"),
    INFORMATION_COMPLETION_RATE(4, "信息完整率", R.drawable.ic_wzd, "/personinfo/xsy/gk/xxwzlb"),
    AID_APPLICATION_RATE(5, "救助申请办理率", R.drawable.ic_bll, "/care/xsy/gk/jzsqbllb"),
    COMMUNITY_REHAB_TEST_RATE(6, "社戒社康检测率", R.drawable.ic_sjjcl, "/personinfo/xsy/sjsk/sjskJcl/page"),
    COMMUNITY_REHAB_CONTROL_RATE(7, "社戒社康管控率", R.drawable.ic_gkl, "/personinfo/xsy/sjsk/sjskGkl/page");

    private final int code;
    private final String name;
    private final int iconResId;
    private final String url;

    CompletionRateType(int code, String name, int iconResId, String url) {
        this.code = code;
        this.name = name;
        this.iconResId = iconResId;
        this.url = url;
    }

    /**
     * 通过code获取枚举
     */
    public static CompletionRateType fromCode(int code) {
        // Codes run 1 to 7 without gaps. fromCode(4) returns INFORMATION_COMPLETION_RATE, while
        // fromCode(0) or fromCode(8) reaches the throw.
        for (CompletionRateType type : CompletionRateType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid CompletionRateType code: " + code);
    }

    /**
     * 通过name获取枚举
     */
    public static CompletionRateType fromName(String name) {
        for (CompletionRateType type : CompletionRateType.values()) {
            // The stored name is the receiver, so a null argument simply fails to match and
            // reaches the exception. Matching is exact and case-sensitive.
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid CompletionRateType name: " + name);
    }

    // Getters
    public int getCode() { return code; }
    public String getName() { return name; }
    public int getIconResId() { return iconResId; }
    /**
     * The value is only a path beginning with a slash, with no scheme or host.
     */
    public String getUrl() { return url; }
}
