/*
 * Serializable wrapper around exactly one JsyListEntity, which stays null until setJsy is called.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class JsyListsEntity implements Serializable {

  private JsyListEntity jsy;

  public JsyListEntity getJsy() {
    return jsy;
  }

  public void setJsy(JsyListEntity jsy) {
    this.jsy = jsy;
  }
}
