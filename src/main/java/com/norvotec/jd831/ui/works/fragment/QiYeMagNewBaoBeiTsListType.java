/*
 * A TypeToken subclass that gives Gson the full generic type XResultData<List<BaoBeiTsBean>> for
 * the tips response; owner only keeps the callback that created it.
 */
package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

class QiYeMagNewBaoBeiTsListType extends TypeToken<XResultData<List<BaoBeiTsBean>>> {

    /**
     * 所属的请求回调
     */
    final QiYeMagNewBaoBeiTsCallback owner;

    /**
     * 构造报备提示列表的解析类型
     *
     * @param outer 所属的请求回调
     */
    public QiYeMagNewBaoBeiTsListType(QiYeMagNewBaoBeiTsCallback outer) {
        owner = outer;
    }
}
