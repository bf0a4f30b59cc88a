/*
 * Serializable two-level tree: the outer object holds a list of ListBean rows, each row holds six
 * values plus a list of ZxBean children, and each child repeats those six values but keeps its own
 * children as an untyped Object. Nothing is computed or validated; every level only stores what
 * its setters receive.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class KaoHeLvEntity implements Serializable {


  /**
   * Null until setList runs; the setter keeps the caller's list reference, so later changes to
   * that list show through getList.
   */
  private List<ListBean> list;

  public List<ListBean> getList() {
    return list;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public static class ListBean implements Serializable {

    /**
     * sfzh is an int while khx, khv and khllx are text and zwm and ysz are doubles; the numeric
     * fields read 0 until set.
     */
    private int sfzh;
    private String khx;
    private double zwm;
    private String khv;
    private String khllx;
    private double ysz;
    private List<ZxBean> zx;

    public String getKhllx() {
      return khllx;
    }

    public String getKhv() {
      return khv;
    }

    public String getKhx() {
      return khx;
    }

    public int getSfzh() {
      return sfzh;
    }

    public double getYsz() {
      return ysz;
    }

    public double getZwm() {
      return zwm;
    }

    public List<ZxBean> getZx() {
      return zx;
    }

    public void setKhllx(String khllx) {
      this.khllx = khllx;
    }

    public void setKhv(String khv) {
      this.khv = khv;
    }

    public void setKhx(String khx) {
      this.khx = khx;
    }

    public void setSfzh(int sfzh) {
      this.sfzh = sfzh;
    }

    public void setYsz(double ysz) {
      this.ysz = ysz;
    }

    public void setZwm(double zwm) {
      this.zwm = zwm;
    }

    public void setZx(List<ZxBean> zx) {
      this.zx = zx;
    }

    public static class ZxBean implements Serializable {

      private int sfzh;
      private String khx;
      private double zwm;
      private String khv;
      private String khllx;
      private double ysz;
      /**
       * Typed as Object, so the third level has no fixed shape; Java serialization of a ZxBean
       * succeeds only if the stored object is itself serializable or null.
       */
      private Object zx;

      public String getKhllx() {
        return khllx;
      }

      public String getKhv() {
        return khv;
      }

      public String getKhx() {
        return khx;
      }

      public int getSfzh() {
        return sfzh;
      }

      public double getYsz() {
        return ysz;
      }

      public double getZwm() {
        return zwm;
      }

      public Object getZx() {
        return zx;
      }

      public void setKhllx(String khllx) {
        this.khllx = khllx;
      }

      public void setKhv(String khv) {
        this.khv = khv;
      }

      public void setKhx(String khx) {
        this.khx = khx;
      }

      public void setSfzh(int sfzh) {
        this.sfzh = sfzh;
      }

      public void setYsz(double ysz) {
        this.ysz = ysz;
      }

      public void setZwm(double zwm) {
        this.zwm = zwm;
      }

      public void setZx(Object zx) {
        this.zx = zx;
      }
    }
  }
}
