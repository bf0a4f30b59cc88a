/*
 * Gson model for one hair-sample row. Each field accepts several JSON key spellings through
 * alternate names. Its getters turn missing numeric ids into 0 and combine name and ID number into
 * one label. The status can arrive nested as ybzt with code and name, or flat as ybztMc, and the
 * getters choose between them. mock fills in a row locally.
 */
package com.norvotec.jd831.ui.works.hairsample;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;

public class HairSampleEntity {
  /**
   * Status codes are stored as strings, the same type as Status.code.
   */
  public static final String STATUS_WAIT_SEND = "1";   // 待发件
  public static final String STATUS_WAIT_RESULT = "3"; // 待检测结果
  public static final String STATUS_RESULT_UPLOADED = "4"; // 检测结果上传

  @SerializedName(value = "bh", alternate = {"BH"})
  private Long bh;
  @SerializedName(value = "rwBh", alternate = {"rwbh", "rw_bh", "RWBH"})
  private Long rwBh;
  @SerializedName(value = "ryRwBh", alternate = {"ryrwBh", "ry_rw_bh", "RYRWBH"})
  private Long ryRwBh;
  @SerializedName(value = "ybbh", alternate = {"yb_bh", "YBBH"})
  private String ybbh;
  @SerializedName(value = "xm", alternate = {"XM"})
  private String xm;
  @SerializedName(value = "zjhm", alternate = {"sfzhm", "zjHm", "sfzHm", "SFZHM", "ZJHM"})
  private String zjhm;
  @SerializedName(value = "cysj", alternate = {"cySj", "cy_sj", "CYSJ"})
  private String cysj;
  @SerializedName(value = "cyRmc", alternate = {"cyrmc", "cy_rmc", "CYRMC"})
  private String cyRmc;
  @SerializedName(value = "ybztMc", alternate = {"ybztmc", "ybzt_mc", "ybZtMc", "YBZTMC"})
  private String ybztMc;
  @SerializedName(value = "ybzt", alternate = {"ybZt", "yb_zt", "YBZT"})
  private Status ybzt;

  /**
   * Sets the status name in both the nested Status and the flat ybztMc.
   */
  public static HairSampleEntity mock(String sampleNo, String person, String time, String statusCode, String statusName) {
    HairSampleEntity jd831 = new HairSampleEntity();
    jd831.ybbh = sampleNo;
    jd831.xm = person;
    jd831.cysj = time;
    jd831.ybztMc = statusName;
    jd831.ybzt = new Status();
    jd831.ybzt.code = statusCode;
    jd831.ybzt.name = statusName;
    return jd831;
  }

  public long getBh() {
    return bh == null ? 0L : bh;
  }

  public long getRwBh() {
    return rwBh == null ? 0L : rwBh;
  }

  public long getRyRwBh() {
    return ryRwBh == null ? 0L : ryRwBh;
  }

  public String getSampleNo() {
    return ybbh;
  }

  /**
   * For xm "A" and zjhm "123" this gives "A(123)". If zjhm is empty it returns xm even when xm is
   * null, and if only xm is empty it returns zjhm.
   */
  public String getSampleObject() {
    if (zjhm == null || zjhm.length() == 0) {
      return xm;
    }
    if (xm == null || xm.length() == 0) {
      return zjhm;
    }
    return StringHelper.appendAll(new StringBuilder().append(xm).append("("), zjhm, ")");
  }

  public String getSamplePerson() {
    return cyRmc;
  }

  public String getSampleTime() {
    return cysj;
  }

  public String getStatusCode() {
    // Returns "" when there is no nested status, even if ybztMc is set.
    return ybzt == null ? "" : ybzt.code;
  }

  public String getStatusName() {
    // The nested status name is preferred, with the flat ybztMc as fallback.
    if (ybzt != null && ybzt.name != null) {
      return ybzt.name;
    }
    return ybztMc;
  }

  public static class Status {
    @SerializedName(value = "code", alternate = {"CODE"})
    private String code;
    @SerializedName(value = "name", alternate = {"NAME"})
    private String name;
  }
}
