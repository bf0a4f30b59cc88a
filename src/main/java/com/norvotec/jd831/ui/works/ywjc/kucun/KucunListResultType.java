/*
 * Subclasses TypeToken to capture the nested generic type
 * XResultData<XResultPageData<XuanJiaoListEntity>> so that Gson can build typed page records; the
 * constructor only stores the given callback.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.norvotec.jd831.bean.XuanJiaoListEntity;

class KucunListResultType extends TypeToken<XResultData<XResultPageData<XuanJiaoListEntity>>> {
    final KucunListCallback callback;

    public KucunListResultType(KucunListCallback kucunListCallback) {
        super();
        callback = kucunListCallback;
    }
}
