/*
 * Gson type token for a paged result of transport records, used by the home record callback; its
 * constructor parameter is unused.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

class QiYeHomeRecordPageType extends TypeToken<XResultData<XResultPageData1<TransportRecordItem>>> {
    public QiYeHomeRecordPageType(QiYeHomeRecordCallback callback) {
    }
}
