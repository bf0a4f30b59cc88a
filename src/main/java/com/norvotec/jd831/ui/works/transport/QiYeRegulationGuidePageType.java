/*
 * Gson type token describing a paged result of guide items for the regulation callback's parse;
 * the callback passed to the constructor is not stored.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportGuideResponse;

class QiYeRegulationGuidePageType extends TypeToken<XResultData<XResultPageData1<TransportGuideResponse.TransportGuideItem>>> {
    public QiYeRegulationGuidePageType(QiYeRegulationGuideCallback callback) {
    }
}
