/*
 * Holds one entry of a work-cycle timeline as plain fields with getters and setters. The class
 * performs no conversion or checking, so values arrive exactly as a deserializer or caller sets
 * them.
 */
package com.norvotec.jd831.bean;

/**
 * 工作周期时间轴数据
 */
public class GkzqListEntity {

    /**
     * As a primitive int this defaults to 0 when never set, which the flag scheme reads as not
     * viewed. wclx likewise defaults to not completed.
     */
    private int ckxq;   //是否查看详情: 1已查看 0未查看
    private String content;   //周期内容
    private CodeNameEntity rwlx;  //任务类型
    private String sjly;  //时间来源
    private String tjrxm; //提交人姓名
    /**
     * The submit time is kept as a String, so ordering or date arithmetic needs parsing by the
     * caller.
     */
    private String tjsj; //提交时间
    private int wclx; //完成类型 1完成 0未完成
    private String ywbbh; //业务编号
    //任务类型 1 民警预警 2 民警工作计划 3 情况反映民警出勤 4 情况反映专职队员出勤
    // 5 戒毒所所长预警 6 戒毒所所长工作计划 7 戒毒所所长走访 8 上级机关总队预警
    // 9 上级机关支队预警 10 上级机关二级戒毒所预警 11 总队工作计划 12 支队工作计划 13 二级戒毒所工作计划

    public int getCkxq() {
        return ckxq;
    }

    public String getContent() {
        return content;
    }

    public CodeNameEntity getRwlx() {
        return rwlx;
    }

    public String getSjly() {
        return sjly;
    }

    public String getTjrxm() {
        return tjrxm;
    }

    public String getTjsj() {
        return tjsj;
    }

    public int getWclx() {
        return wclx;
    }

    public String getYwbbh() {
        return ywbbh;
    }

    public void setCkxq(int ckxq) {
        this.ckxq = ckxq;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRwlx(CodeNameEntity rwlx) {
        this.rwlx = rwlx;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setTjrxm(String tjrxm) {
        this.tjrxm = tjrxm;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public void setWclx(int wclx) {
        this.wclx = wclx;
    }

    public void setYwbbh(String ywbbh) {
        this.ywbbh = ywbbh;
    }
}
