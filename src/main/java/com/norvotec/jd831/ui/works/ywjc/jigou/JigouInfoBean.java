/*
 * A Gson-mapped bean for one organisation record, which getData reads from the /organize/jgxq
 * response. Each @SerializedName key is the same as its field name, so renaming a Java field does
 * not change the JSON key. JigouDetailActivity reads only yljgzyxkz, yjk and dwdz. The bean is
 * Serializable, so it can be put into a Bundle or Intent extra. toString prints every field in
 * declaration order.
 */
package com.norvotec.jd831.ui.works.ywjc.jigou;

import com.google.gson.annotations.SerializedName;
import com.norvotec.jd831.bean.CodeNameEntity;

import java.io.Serializable;

import unnamed.StringHelper;

/**
 * The getters and setters hold no logic; a key missing from the JSON leaves its field null.
 */
public class JigouInfoBean implements Serializable {

    //序号
    @SerializedName("xh")
    private Long xh;
    //单位名称
    @SerializedName("dwmc")
    private String dwmc;
    //单位代码
    @SerializedName("dwdm")
    private String dwdm;
    @SerializedName("sjdwdm")
    private String sjdwdm;
    //行政区划编码
    @SerializedName("xzqhdm")
    private String xzqhdm;
    //单位类型
    @SerializedName("dwlx")
    private CodeNameEntity dwlx;
    //单位类型code
    @SerializedName("dwlxdh")
    private String dwlxdh;
    //单位电话
    @SerializedName("dwdh")
    private String dwdh;
    @SerializedName("sfsc")
    private String sfsc;
    //单位经纬度
    @SerializedName("dwjwd")
    private String dwjwd;
    @SerializedName("sfHy")
    private String sfHy;
    @SerializedName("xxwzd")
    private String xxwzd;
    @SerializedName("logo")
    private String logo;
    @SerializedName("bjsj")
    private String bjsj;
    //单位地址
    @SerializedName("dwdz")
    private String dwdz;
    //医疗机构执业许可证
    @SerializedName("yljgzyxkz")
    private String yljgzyxkz;
    @SerializedName("yjk")
    private String yjk;

    public String getBjsj() {
        return bjsj;
    }

    public String getDwdh() {
        return dwdh;
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getDwjwd() {
        return dwjwd;
    }

    public CodeNameEntity getDwlx() {
        return dwlx;
    }

    public String getDwlxdh() {
        return dwlxdh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getLogo() {
        return logo;
    }

    public String getSfHy() {
        return sfHy;
    }

    public String getSfsc() {
        return sfsc;
    }

    public String getSjdwdm() {
        return sjdwdm;
    }

    public Long getXh() {
        return xh;
    }

    public String getXxwzd() {
        return xxwzd;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getYjk() {
        return yjk;
    }

    public String getYljgzyxkz() {
        return yljgzyxkz;
    }

    public void setBjsj(String bjsj) {
        this.bjsj = bjsj;
    }

    public void setDwdh(String dwdh) {
        this.dwdh = dwdh;
    }

    public void setDwdm(String dwdm) {
        this.dwdm = dwdm;
    }

    public void setDwdz(String dwdz) {
        this.dwdz = dwdz;
    }

    public void setDwjwd(String dwjwd) {
        this.dwjwd = dwjwd;
    }

    public void setDwlx(CodeNameEntity dwlx) {
        this.dwlx = dwlx;
    }

    public void setDwlxdh(String dwlxdh) {
        this.dwlxdh = dwlxdh;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSfHy(String sfHy) {
        this.sfHy = sfHy;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public void setSjdwdm(String sjdwdm) {
        this.sjdwdm = sjdwdm;
    }

    public void setXh(Long xh) {
        this.xh = xh;
    }

    public void setXxwzd(String xxwzd) {
        this.xxwzd = xxwzd;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setYjk(String yjk) {
        this.yjk = yjk;
    }

    public void setYljgzyxkz(String yljgzyxkz) {
        this.yljgzyxkz = yljgzyxkz;
    }

    @Override
    public String toString() {
        // Quotes most values but leaves xh, sfsc, sfHy and xxwzd unquoted; a null field prints as
        // null. The last value and the closing "'}" are passed to StringHelper.concatStrings.
        return StringHelper.concatStrings(new StringBuilder("JigouInfoBean{xh=").append(xh).append(", dwmc='").append(dwmc)
                .append("', dwdm='").append(dwdm).append("', sjdwdm='").append(sjdwdm).append("', xzqhdm='").append(xzqhdm)
                .append("', dwlx='").append(dwlx).append("', dwlxdh='").append(dwlxdh).append("', dwdh='").append(dwdh)
                .append("', sfsc=").append(sfsc).append(", dwjwd='").append(dwjwd).append("', sfHy=").append(sfHy)
                .append(", xxwzd=").append(xxwzd).append(", logo='").append(logo).append("', bjsj='").append(bjsj)
                .append("', dwdz='").append(dwdz).append("', yljgzyxkz='").append(yljgzyxkz).append("', yjk='"), yjk, "'}");
    }
}
