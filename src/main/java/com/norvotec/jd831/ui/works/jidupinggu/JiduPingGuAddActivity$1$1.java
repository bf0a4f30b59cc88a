package com.norvotec.jd831.ui.works.jidupinggu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Captures XResultData as a Gson type for parsing the submit response.
 */
class JiduPingGuAddActivity$1$1 extends TypeToken<XResultData> {
    final JiduPingGuAddActivity$1 callback;

    public JiduPingGuAddActivity$1$1(JiduPingGuAddActivity$1 callback) {
        super();
        this.callback = callback;
    }
}
