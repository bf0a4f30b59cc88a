/*
 * Captures the XResultData type so the Gson parse in JiduPingGuSubmitCallback.onSuccess returns
 * XResultData.
 */
package com.norvotec.jd831.ui.works.jidupinggu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

class JiduPingGuSubmitResultType extends TypeToken<XResultData> {
    final JiduPingGuSubmitCallback callback;

    public JiduPingGuSubmitResultType(JiduPingGuSubmitCallback callback) {
        super();
        this.callback = callback;
    }
}
