package com.norvotec.jd831.ui.works.jidu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Supplies the raw XResultData type so Gson can parse the save response in PingGuNewSaveCallback.
 */
class PingGuNewSaveResultType extends TypeToken<XResultData> {
   final PingGuNewSaveCallback callback;

   public PingGuNewSaveResultType(PingGuNewSaveCallback callback) {
      super();
      this.callback = callback;
   }
}
