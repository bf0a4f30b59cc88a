package com.norvotec.jd831.ui.works.jidu;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;

/**
 * Supplies the raw XResultData type so Gson can parse the save response in PingGuNewAddActivity$7.
 */
class PingGuNewAddActivity$7$1 extends TypeToken<XResultData> {
   final PingGuNewAddActivity$7 this$1;

   public PingGuNewAddActivity$7$1(PingGuNewAddActivity$7 callback) {
      super();
      this.this$1 = callback;
   }
}
