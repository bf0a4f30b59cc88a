package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the full generic type, so Gson builds BaoBeiTsBean items instead of
 * maps.
 */
class QiYeMagFragment$4$1 extends TypeToken<XResultData<List<BaoBeiTsBean>>> {
  final QiYeMagFragment$4 this$1;
  
  public QiYeMagFragment$4$1(QiYeMagFragment$4 this$1) {
    super();
    this.this$1 = this$1;
  }
}
