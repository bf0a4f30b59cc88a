/*
 * Two String values with plain accessors; score stays text, so any numeric use must parse it and
 * handle null or non-numeric content.
 */
package com.norvotec.jd831.bean;

public class PgChuBuEntity {
    private String score;//分数
    private String firstRiskStr;//风险等级

    public String getFirstRiskStr() {
        return firstRiskStr;
    }

    public void setFirstRiskStr(String firstRiskStr) {
        this.firstRiskStr = firstRiskStr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
