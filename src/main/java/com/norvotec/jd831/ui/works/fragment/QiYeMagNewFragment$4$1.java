package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<BaoBeiTsBean> readable at runtime, so Gson builds typed list
 * elements.
 */
class QiYeMagNewFragment$4$1 extends TypeToken<XResultData<List<BaoBeiTsBean>>> {

    /**
     * 所属的请求回调
     */
    final QiYeMagNewFragment$4 owner;

    /**
     * 构造报备提示列表的解析类型
     *
     * @param outer 所属的请求回调
     */
    public QiYeMagNewFragment$4$1(QiYeMagNewFragment$4 outer) {
        owner = outer;
    }
}
