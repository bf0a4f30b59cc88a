/*
 * Carries the full generic type XResultData<List<BaoBeiTsBean>> so Gson can build the prompt list
 * with its element type intact.
 */
package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

class QiYeMagBaoBeiTsListType extends TypeToken<XResultData<List<BaoBeiTsBean>>> {
  final QiYeMagBaoBeiTsCallback callback;
  
  public QiYeMagBaoBeiTsListType(QiYeMagBaoBeiTsCallback callback) {
    super();
    this.callback = callback;
  }
}
